/*
 * Totals the byte sizes of files found in a directory walk into a shared LongRef, which the caller
 * reads once the walk ends. Only visitFile adds to the total, so directories add nothing. Files
 * whose attributes cannot be read are skipped, and the walk goes on.
 */
package app.offline.download;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Path;
import java.nio.file.SimpleFileVisitor;
import java.nio.file.attribute.BasicFileAttributes;

public final class FileSizeVisitor extends SimpleFileVisitor<Path> {
   public final Ref.LongRef counter;

   public FileSizeVisitor(Ref.LongRef counter) {
      this.counter = counter;
   }

   @Override
   public FileVisitResult postVisitDirectory(Path dir, IOException exc) {
      return FileVisitResult.CONTINUE;
   }

   @Override
   public FileVisitResult visitFile(Path file, BasicFileAttributes attrs) {
      Intrinsics.checkNotNullParameter(attrs, "attrs");
      Ref.LongRef counter = this.counter;
      // The count lives in the shared LongRef rather than in this visitor, so the caller keeps the
      // total after the visitor is gone.
      counter.element = counter.element + attrs.size();
      return FileVisitResult.CONTINUE;
   }

   @Override
   public FileVisitResult visitFileFailed(Path file, IOException exc) {
      return FileVisitResult.CONTINUE;
   }
}
