package net.minecraft;

import org.jetbrains.annotations.Nullable;

// Stand-in for BlockView, with the height members of HeightLimitView.
public interface class_1922 {

    class_2680 method_8320(class_2338 pos);

    class_3610 method_8316(class_2338 pos);

    @Nullable
    class_2586 method_8321(class_2338 pos);

    int method_31605();

    int method_31607();
}
