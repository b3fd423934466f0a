/*
 * Converts a CoverageEligibilityResponse.Event to and from a serializable surrogate, copying each
 * field across. Empty extension lists are stored as null and null lists are read back as empty, so
 * an absent list and an empty one give the same model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityResponse
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityResponseEventWhenSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * type and when have no default values, so decoding fails when either is missing; the other fields
 * may be absent.
 */
@Serializable
data class CoverageEligibilityResponseEventSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = CoverageEligibilityResponseEventWhenSerializer::class)
  var `when`: CoverageEligibilityResponse.Event.When,
) {

  fun toModel(): CoverageEligibilityResponse.Event {
    val model =
      CoverageEligibilityResponse.Event(
        id = id,
        extension = extension ?: listOf(),
        modifierExtension = modifierExtension ?: listOf(),
        type = type,
        `when` = `when`,
      )

    return model
  }

  companion object {
    fun fromModel(
      model: CoverageEligibilityResponse.Event,
    ): CoverageEligibilityResponseEventSurrogate {
      val surrogate =
        CoverageEligibilityResponseEventSurrogate(
          id = model.id,
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          type = model.type,
          `when` = model.`when`,
        )

      return surrogate
    }
  }
}
