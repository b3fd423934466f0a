/*
 * Maps ActivityDefinition.Participant to and from a serializable surrogate. The type enumeration
 * travels as its code string plus _type, and typeCanonical travels as a string plus
 * _typeCanonical. The reference and concept fields pass through their own serializers unchanged.
 * Empty extension lists are stored as null and restored as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ActivityDefinition
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class ActivityDefinitionParticipantSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var type: String? = null,
  var _type: Element? = null,
  var typeCanonical: String? = null,
  var _typeCanonical: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var typeReference: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) var role: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var function: CodeableConcept? = null,
) {
  /**
   * type is parsed with ActivityParticipantType.fromCode only when the code string is present.
   * When that string is null the result is a null type, even if _type holds an Element.
   * typeCanonical is rebuilt with Canonical.of.
   */
  fun toModel(): ActivityDefinition.Participant =
    ActivityDefinition.Participant(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      type = type?.let { Enumeration.of(ActivityDefinition.ActivityParticipantType.fromCode(it), _type) },
      typeCanonical = Canonical.of(typeCanonical, _typeCanonical),
      typeReference = typeReference,
      role = role,
      function = function,
    )

  companion object {
    // Writes the enumeration back as its code and its toElement() form, and the canonical as its
    // value and Element.
    fun fromModel(model: ActivityDefinition.Participant): ActivityDefinitionParticipantSurrogate =
      ActivityDefinitionParticipantSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        typeCanonical = model.typeCanonical?.value,
        _typeCanonical = model.typeCanonical?.toElement(),
        typeReference = model.typeReference,
        role = model.role,
        function = model.function,
      )
  }
}
