package dev.ohs.fhir.model.r4

import kotlin.collections.List

/**
 * Base of the elements nested in resources and of some data types; adds modifierExtension.
 */
public abstract class BackboneElement : Element() {
  public abstract override val id: kotlin.String?

  public abstract override val extension: List<Extension>

  public abstract val modifierExtension: List<Extension>
}
