/*
 * Mirrors the serialized shape of an ActivityDefinition participant, where the coded type travels
 * as a plain code string plus a sibling _type element. toModel joins the two back into one
 * Enumeration, and fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.ActivityDefinition
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDefinitionParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var role: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? = null,
) {
  /**
   * Requires type to be set: a null type throws NullPointerException at the !! before any lookup.
   * Absent extension lists become empty lists.
   */
  fun toModel(): ActivityDefinition.Participant =
    ActivityDefinition.Participant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type!!.let { Enumeration.of(ActivityDefinition.ActionParticipantType.fromCode(it), _type) },
      role = role,
    )

  companion object {
    // Empty extension lists become null so they are left out of the output, and _type keeps the
    // element data of the type.
    fun fromModel(model: ActivityDefinition.Participant): ActivityDefinitionParticipantSurrogate =
      ActivityDefinitionParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type.value?.code,
        _type = model.type.toElement(),
        role = model.role,
      )
  }
}
