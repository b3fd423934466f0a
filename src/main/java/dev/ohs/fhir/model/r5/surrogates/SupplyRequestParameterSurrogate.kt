/*
 * Holds a SupplyRequest.Parameter in a flat serializable form, attaching a custom serializer to
 * each complex field. toModel and fromModel convert between the two. Extension lists are null here
 * when absent but empty lists in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.SupplyRequest
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyRequestParameterValueSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input missing any key still decodes.
 */
@Serializable
data class SupplyRequestParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept? = null,
  @Serializable(with = SupplyRequestParameterValueSerializer::class)
  var value: SupplyRequest.Parameter.Value? = null
) {
  /**
   * Null extension lists become empty lists, so this path never gives the model a null list.
   */
  fun toModel() =
    SupplyRequest.Parameter(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      code = code,
      value = value
    )

  companion object {
    // takeIf turns an empty list into null, so missing and empty extension lists both end up null
    // here.
    fun fromModel(model: SupplyRequest.Parameter) =
      SupplyRequestParameterSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        code = model.code,
        value = model.value
      )
  }
}
