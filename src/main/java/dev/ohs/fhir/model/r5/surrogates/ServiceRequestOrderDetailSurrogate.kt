/*
 * Holds a ServiceRequest.OrderDetail in a form kotlinx.serialization can encode, with each nested
 * element sent through its own serializer. Decoding yields this surrogate, which toModel turns
 * into the model, and encoding builds the surrogate with fromModel. The surrogate keeps its lists
 * nullable while the model's are not.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.ServiceRequest
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ServiceRequestOrderDetailParameterSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that lacks a key still decodes.
 */
@Serializable
public data class ServiceRequestOrderDetailSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableReferenceSerializer::class)
  public var parameterFocus: CodeableReference? = null,
  public var parameter:
      List<@Serializable(with = ServiceRequestOrderDetailParameterSerializer::class) ServiceRequest.OrderDetail.Parameter>? =
      null
) {
  /**
   * Null lists become empty lists, so a missing parameter key yields an empty list, while id and
   * parameterFocus pass through unchanged.
   */
  public fun toModel(): ServiceRequest.OrderDetail = ServiceRequest.OrderDetail(
    id = id,
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    parameterFocus = parameterFocus,
    parameter = parameter ?: emptyList(),
  )

  public companion object {
    // Empty lists become null, so an order detail with no extensions is encoded with null rather
    // than an empty array, and toModel turns that null back into an empty list.
    public fun fromModel(model: ServiceRequest.OrderDetail): ServiceRequestOrderDetailSurrogate =
        ServiceRequestOrderDetailSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          parameterFocus = model.parameterFocus,
          parameter = model.parameter.ifEmpty { null },
        )
  }
}
