/*
 * Converts a ConditionDefinition.Questionnaire to and from a flat serializable form, where the
 * purpose enumeration is split into a plain code string and a separate _purpose element. fromModel
 * feeds the serializer, and toModel rebuilds the model after decoding.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.ConditionDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class ConditionDefinitionQuestionnaireSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var reference: Reference,
) {

  /**
   * Null extension lists become empty lists, and the purpose code is resolved through fromCode. A
   * missing purpose fails at the non-null assertion, so decoded input must carry it.
   */
  fun toModel(): ConditionDefinition.Questionnaire {
    return ConditionDefinition.Questionnaire(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      purpose =
        Enumeration.of(
          ConditionDefinition.ConditionQuestionnairePurpose.fromCode(purpose!!),
          _purpose,
        ),
      reference = reference,
    )
  }

  companion object {
    fun fromModel(
      model: ConditionDefinition.Questionnaire,
    ): ConditionDefinitionQuestionnaireSurrogate {
      // Empty extension lists become null so they are left out when encoded. toModel's orEmpty
      // turns them back into empty lists.
      return ConditionDefinitionQuestionnaireSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        purpose = model.purpose.value?.code,
        _purpose = model.purpose.toElement(),
        reference = model.reference,
      )
    }
  }
}
