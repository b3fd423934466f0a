/*
 * Converts a DeviceRequest.Parameter to and from a serializable form whose extension lists are
 * null instead of empty, copying the other fields unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DeviceRequest
import dev.ohs.fhir.model.r4b.Extension
import kotlinx.serialization.Serializable

@Serializable
public data class DeviceRequestParameterSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var code: CodeableConcept? = null,
  var value: DeviceRequest.Parameter.Value? = null,
) {
  /**
   * Null extension lists become empty lists, so the model never holds null there.
   */
  public fun toModel(): DeviceRequest.Parameter =
    DeviceRequest.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = value,
    )

  public companion object {
    // Empty extension lists become null, so a round trip gives back empty lists as before.
    public fun fromModel(model: DeviceRequest.Parameter): DeviceRequestParameterSurrogate =
      DeviceRequestParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value,
      )
  }
}
