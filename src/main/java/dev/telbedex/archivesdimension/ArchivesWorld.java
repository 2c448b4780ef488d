/*
 * Holds the registry key for the archives world, built from the same archives:archives identifier
 * that ArchivesDimension compares against after each world tick.
 */
package dev.telbedex.archivesdimension;

import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5321;
import net.minecraft.class_7924;

public class ArchivesWorld {

    public static final class_5321<class_1937> ARCHIVES_WORLD_KEY =
            class_5321.method_29179(
                    class_7924.field_41223,
                    class_2960.method_60655("archives", "archives")
            );
}
