package net.minecraft;

import java.util.Map;

// Stand-in for BakedModelManager: the loaded item models by id, the missing model otherwise.
public class class_1092 {

    private Map<class_2960, class_10439> field_55472;
    public final class_10439 missingItemModel = new class_10439() { };

    public class_1092(Map<class_2960, class_10439> itemModels) {
        this.field_55472 = itemModels;
    }

    public class_10439 method_65746(class_2960 id) {
        return this.field_55472.getOrDefault(id, this.missingItemModel);
    }
}
