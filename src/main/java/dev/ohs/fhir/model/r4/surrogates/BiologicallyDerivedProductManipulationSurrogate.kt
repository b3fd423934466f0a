/*
 * Converts one manipulation step of a biologically derived product between the model and its
 * serializable form. The time choice is delegated whole to
 * BiologicallyDerivedProductManipulationTimeSerializer rather than split into fields here.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.BiologicallyDerivedProduct
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.serializers.BiologicallyDerivedProductManipulationTimeSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class BiologicallyDerivedProductManipulationSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = BiologicallyDerivedProductManipulationTimeSerializer::class)
  var time: BiologicallyDerivedProduct.Manipulation.Time? = null,
) {
  /**
   * Wraps description with its Element as the model's String type, passes time through unchanged
   * and turns null extension lists into empty ones.
   */
  fun toModel(): BiologicallyDerivedProduct.Manipulation =
    BiologicallyDerivedProduct.Manipulation(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      time = time,
    )

  companion object {
    // Splits description into its value and Element and turns empty extension lists into null, the
    // shape toModel reads back.
    fun fromModel(model: BiologicallyDerivedProduct.Manipulation): BiologicallyDerivedProductManipulationSurrogate =
      BiologicallyDerivedProductManipulationSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        time = model.time,
      )
  }
}
