/*
 * Converts a service request order detail parameter between its domain model and a serializable
 * form. fromModel stores empty extension lists as null, and toModel turns null back into empty
 * lists, so a round trip yields the same lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestOrderDetailParameterValueSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * code and value have no defaults, so decoding fails when either is absent; value uses its own
 * serializer.
 */
@Serializable
public data class ServiceRequestOrderDetailParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @SerialName("code") @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @SerialName("value") @Serializable(with = ServiceRequestOrderDetailParameterValueSerializer::class) var value: ServiceRequest.OrderDetail.Parameter.Value
) {
  /**
   * Missing extension lists become empty lists; id, code and value pass through unchanged.
   */
  public fun toModel(): ServiceRequest.OrderDetail.Parameter = ServiceRequest.OrderDetail.Parameter(
    id = this.id,
    extension = this.extension ?: emptyList(),
    modifierExtension = this.modifierExtension ?: emptyList(),
    code = this.code,
    value = this.value
  )

  public companion object {
    // ifEmpty maps an empty list to null and keeps a non-empty list as it is.
    public fun fromModel(model: ServiceRequest.OrderDetail.Parameter):
        ServiceRequestOrderDetailParameterSurrogate = ServiceRequestOrderDetailParameterSurrogate(
      id = model.id, extension = model.extension.ifEmpty { null }, modifierExtension =
        model.modifierExtension.ifEmpty { null }, code = model.code, value = model.value
    )
  }
}
