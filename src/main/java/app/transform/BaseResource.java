/*
 * Holds one value fixed at construction. get returns it, getResourceClass reports its runtime
 * class, and getSize always counts 1. recycle does nothing unless a subclass overrides it.
 */
package app.transform;

import resource.Resource;

import util.Preconditions;

// Resource that wraps a single non-null object.
public abstract class BaseResource implements Resource {
   public final Object value;

   public BaseResource(Object value) {
      this.value = Preconditions.checkNotNull(value);
   }

   @Override
   public void recycle() {
   }

   @Override
   public final int getSize() {
      return 1;
   }

   @Override
   public Class getResourceClass() {
      return this.value.getClass();
   }

   @Override
   public final Object get() {
      return this.value;
   }
}
