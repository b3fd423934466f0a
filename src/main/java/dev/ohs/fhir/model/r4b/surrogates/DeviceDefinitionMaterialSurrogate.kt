/*
 * Converts a DeviceDefinition.Material to and from a flat kotlinx-serializable record. It follows
 * the FHIR JSON style, where each boolean primitive is split into its raw value and a sibling
 * underscore-prefixed Element. fromModel flattens the model before encoding, and toModel rebuilds
 * it after decoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
data class DeviceDefinitionMaterialSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var substance: CodeableConcept,
  var alternate: Boolean? = null,
  var _alternate: Element? = null,
  var allergenicIndicator: Boolean? = null,
  var _allergenicIndicator: Element? = null
) {

  /**
   * Null extension lists become empty lists, and Boolean.of rebuilds each boolean from its value
   * and Element.
   */
  fun toModel(): DeviceDefinition.Material =
    DeviceDefinition.Material(
      id = id,
      `extension` = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      substance = substance,
      alternate = dev.ohs.fhir.model.r4b.Boolean.of(alternate, _alternate),
      allergenicIndicator = dev.ohs.fhir.model.r4b.Boolean.of(allergenicIndicator, _allergenicIndicator)
    )

  companion object {
    fun fromModel(model: DeviceDefinition.Material): DeviceDefinitionMaterialSurrogate =
      model.run {
        DeviceDefinitionMaterialSurrogate(
          id = id,
          extension = extension.takeIf { it.isNotEmpty() },
          modifierExtension = modifierExtension.takeIf { it.isNotEmpty() },
          substance = substance,
          alternate = alternate?.value,
          _alternate = alternate?.toElement(),
          allergenicIndicator = allergenicIndicator?.value,
          _allergenicIndicator = allergenicIndicator?.toElement()
        )
      }
  }
}
