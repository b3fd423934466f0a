/*
 * Serializable mirror of an eligibility request event. It carries an id, two extension lists, a
 * required type concept and a required when choice, and each complex field uses its own
 * serializer. toModel and fromModel convert between this shape and the model: empty extension
 * lists are stored here as null and come back as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CoverageEligibilityRequest
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CoverageEligibilityRequestEventWhenSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class CoverageEligibilityRequestEventSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept,
  @Serializable(with = CoverageEligibilityRequestEventWhenSerializer::class) var `when`: CoverageEligibilityRequest.Event.When,
) {
  /**
   * orEmpty turns an absent extension list into an empty list, so the model always gets a list and
   * never null.
   */
  fun toModel(): CoverageEligibilityRequest.Event =
    CoverageEligibilityRequest.Event(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type,
      `when` = `when`,
    )

  companion object {
    // ifEmpty { null } stores an empty list as null, the same as the property default, so an empty
    // list and a missing list look the same.
    fun fromModel(model: CoverageEligibilityRequest.Event): CoverageEligibilityRequestEventSurrogate =
      CoverageEligibilityRequestEventSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type,
        `when` = model.`when`,
      )
  }
}
