package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

// Stand-in for ProfileComponent: a player profile by name and id. A profile is resolved when it
// has its id; resolving one gives it the offline id of its name at once (no session service here),
// so what waits on the future runs as soon as its executor runs it.
public record class_9296(Optional<String> comp_2410, Optional<UUID> comp_2411) {

    public boolean method_57511() {
        return comp_2411.isPresent();
    }

    public CompletableFuture<class_9296> method_57507() {
        if (method_57511() || comp_2410.isEmpty()) {
            return CompletableFuture.completedFuture(this);
        }
        return CompletableFuture.completedFuture(new class_9296(comp_2410,
                Optional.of(UUID.nameUUIDFromBytes(("OfflinePlayer:" + comp_2410.get()).getBytes(StandardCharsets.UTF_8)))));
    }
}
