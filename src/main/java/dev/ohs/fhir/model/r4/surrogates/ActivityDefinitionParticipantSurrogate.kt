/*
 * Converts an activity definition participant to and from a flat serializable form that splits the
 * participant type into a code string and a separate Element holding that code's own id and
 * extensions. toModel joins the two halves back into one Enumeration, and fromModel splits them
 * apart.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.ActivityDefinition
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [ActivityDefinition.Participant].
 *
 * @property type The type of participant for the action.
 * @property role The role the participant should play in performing the described action.
 */
@Serializable
internal data class ActivityDefinitionParticipantSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var role: CodeableConcept? = null,
) {
  /**
   * The type code must be present, because type!! throws a NullPointerException when it is null,
   * before fromCode is ever called.
   */
  fun toModel(): ActivityDefinition.Participant {
    return ActivityDefinition.Participant(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      type = Enumeration.of(ActivityDefinition.ActionParticipantType.fromCode(type!!), _type),
      role = role,
    )
  }

  companion object {
    /**
     * Empty extension lists become null, which is the reverse of toModel turning null into an
     * empty list. A type with no value gives a null code.
     */
    fun fromModel(model: ActivityDefinition.Participant): ActivityDefinitionParticipantSurrogate {
      return ActivityDefinitionParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        role = model.role,
      )
    }
  }
}
