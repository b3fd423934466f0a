/*
 * Maps a device definition material entry to and from a flat serializable form, in which each
 * boolean is held as a raw value plus a separate underscore-prefixed element field. toModel merges
 * each pair back into one model value, and fromModel splits them again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DeviceDefinition
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

@Serializable
public data class DeviceDefinitionMaterialSurrogate(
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
   * Null extension lists become empty lists, and each boolean is rebuilt from its value and
   * element pair through Boolean.of.
   */
  public fun toModel(): DeviceDefinition.Material =
    DeviceDefinition.Material(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      substance = substance,
      alternate = dev.ohs.fhir.model.r4.Boolean.of(value = alternate, element = _alternate),
      allergenicIndicator =
        dev.ohs.fhir.model.r4.Boolean.of(
          value = allergenicIndicator,
          element = _allergenicIndicator,
        ),
    )

  public companion object {
    // Empty extension lists become null, the reverse of toModel, and an absent alternate or
    // allergenicIndicator leaves both its value and element fields null.
    public fun fromModel(model: DeviceDefinition.Material): DeviceDefinitionMaterialSurrogate =
      DeviceDefinitionMaterialSurrogate(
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
