/*
 * Converts a BiologicallyDerivedProduct.Manipulation to a serializable shape and back. The
 * description primitive is split into a plain value and a separate _description element. The
 * extension lists map null to empty and empty to null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
public data class BiologicallyDerivedProductManipulationSurrogate(
  public var id: kotlin.String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var description: kotlin.String? = null,
  public var _description: dev.ohs.fhir.model.r4b.Element? = null,
  public var time: BiologicallyDerivedProduct.Manipulation.Time? = null,
) {
  /**
   * Null extension lists become empty lists. The description is rebuilt by passing both its value
   * and its _description element to String.of.
   */
  public fun toModel(): BiologicallyDerivedProduct.Manipulation =
    BiologicallyDerivedProduct.Manipulation(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      description = dev.ohs.fhir.model.r4b.String.of(description, _description),
      time = time,
    )

  public companion object {
    // This is the reverse of toModel: empty lists become null, and a null description leaves both
    // description fields null.
    public fun fromModel(model: BiologicallyDerivedProduct.Manipulation):
        BiologicallyDerivedProductManipulationSurrogate =
      BiologicallyDerivedProductManipulationSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        time = model.time,
      )
  }
}
