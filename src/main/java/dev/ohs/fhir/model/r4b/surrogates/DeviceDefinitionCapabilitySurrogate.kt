/*
 * Converts a device definition capability between its serializable form and its model form,
 * mapping absent lists to empty lists and back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DeviceDefinition
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

/**
 * The type field has no default, so kotlinx.serialization fails to decode input that lacks it.
 */
@Serializable
public data class DeviceDefinitionCapabilitySurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: CodeableConcept,
  var description: List<CodeableConcept>? = null,
) {
  /**
   * Each null list becomes an empty list. The id and type fields pass through unchanged.
   */
  public fun toModel(): DeviceDefinition.Capability =
    DeviceDefinition.Capability(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      type = type,
      description = description ?: emptyList(),
    )

  public companion object {
    // Each empty list becomes null, so a capability with no extensions gives extension = null.
    public fun fromModel(model: DeviceDefinition.Capability): DeviceDefinitionCapabilitySurrogate =
      DeviceDefinitionCapabilitySurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        description = model.description.ifEmpty { null },
      )
  }
}
