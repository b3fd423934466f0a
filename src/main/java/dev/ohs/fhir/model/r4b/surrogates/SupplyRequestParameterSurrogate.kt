/*
 * Holds one SupplyRequest parameter in a flat form with every property nullable for kotlinx
 * serialization, and uses toModel and fromModel to convert it to and from the model, where absent
 * extension lists and empty ones stand for each other.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.SupplyRequest
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.SupplyRequestParameterValueSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class SupplyRequestParameterSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  @Serializable(with = SupplyRequestParameterValueSerializer::class)
  var value: SupplyRequest.Parameter.Value? = null,
) {
  /**
   * A missing extension or modifierExtension list becomes an empty list, so the model never
   * receives null for them; id, code and value pass through unchanged.
   */
  fun toModel(): SupplyRequest.Parameter {
    return SupplyRequest.Parameter(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      code = code,
      value = value,
    )
  }

  companion object {
    /**
     * Empty lists are stored as null, the same state as a missing list, so calling toModel on the
     * result gives back empty lists again.
     */
    fun fromModel(model: SupplyRequest.Parameter): SupplyRequestParameterSurrogate {
      return SupplyRequestParameterSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        code = model.code,
        value = model.value,
      )
    }
  }
}
