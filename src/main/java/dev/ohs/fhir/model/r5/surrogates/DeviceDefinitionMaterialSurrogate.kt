/*
 * Converts a DeviceDefinition.Material to and from a flat serializable form that stores each
 * boolean's value and its element data as separate fields, such as alternate and _alternate.
 * toModel rebuilds the model and fromModel flattens it, with null and empty lists swapped in each
 * direction.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import kotlinx.serialization.Serializable

@Serializable
internal data class DeviceDefinitionMaterialSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var substance: CodeableConcept,
  var alternate: Boolean? = null,
  var _alternate: Element? = null,
  var allergenicIndicator: Boolean? = null,
  var _allergenicIndicator: Element? = null,
) {
  /**
   * Null extension lists become empty lists, and Boolean.of rejoins each boolean value with its
   * underscore-prefixed element.
   */
  fun toModel(): DeviceDefinition.Material {
    return DeviceDefinition.Material(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      substance = substance,
      alternate = dev.ohs.fhir.model.r5.Boolean.of(value = alternate, element = _alternate),
      allergenicIndicator =
        dev.ohs.fhir.model.r5.Boolean.of(value = allergenicIndicator, element = _allergenicIndicator),
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, the reverse of toModel. A null alternate leaves both
     * alternate and _alternate null, and the same holds for allergenicIndicator.
     */
    fun fromModel(model: DeviceDefinition.Material): DeviceDefinitionMaterialSurrogate {
      return DeviceDefinitionMaterialSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        substance = model.substance,
        alternate = model.alternate?.value,
        _alternate = model.alternate?.toElement(),
        allergenicIndicator = model.allergenicIndicator?.value,
        _allergenicIndicator = model.allergenicIndicator?.toElement(),
      )
    }
  }
}
