/*
 * Converts a QuestionnaireResponse model to and from a flat serializable surrogate in which each
 * primitive is split into a plain value field and an underscore-prefixed Element field. fromModel
 * flattens typed primitives into those value/Element pairs, and toModel rebuilds each primitive
 * from its pair. Lists are stored as null when empty and read back as empty lists, so an empty
 * list survives a round trip as empty.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.QuestionnaireResponse
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every field is mutable, nullable and defaults to null, so a decoder can fill in any subset of
 * them; the trailing comments name the model type each string or Element is rebuilt into.
 */
@Serializable
data class QuestionnaireResponseSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null, // Uri
  var language: String? = null,
  var _language: Element? = null, // Code
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var basedOn: List<Reference>? = null,
  var partOf: List<Reference>? = null,
  var questionnaire: String? = null, // canonical
  var _questionnaire: Element? = null, // Canonical
  var status: String? = null, // code
  var _status: Element? = null, // Enumeration<QuestionnaireResponseStatus>
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var authored: String? = null, // dateTime
  var _authored: Element? = null, // DateTime
  var author: Reference? = null,
  var source: Reference? = null,
  var item: List<QuestionnaireResponse.Item>? = null,
) {

  companion object {
    /**
     * An empty list becomes null, while a non-empty list keeps its contents. For status, only the
     * enumeration's value is null-checked: an enumeration with no value gives a null status but
     * still fills _status. authored is written as FhirDateTime's toString text.
     */
    fun fromModel(model: QuestionnaireResponse): QuestionnaireResponseSurrogate {
      return with(model) {
        QuestionnaireResponseSurrogate(
          id = id,
          meta = meta,
          implicitRules = implicitRules?.value,
          _implicitRules = implicitRules?.toElement(),
          language = language?.value,
          _language = language?.toElement(),
          text = text,
          contained = contained.ifEmpty { null },
          extension = extension.ifEmpty { null },
          modifierExtension = modifierExtension.ifEmpty { null },
          identifier = identifier,
          basedOn = basedOn.ifEmpty { null },
          partOf = partOf.ifEmpty { null },
          questionnaire = questionnaire?.value,
          _questionnaire = questionnaire?.toElement(),
          status = status.value?.code,
          _status = status.toElement(),
          subject = subject,
          encounter = encounter,
          authored = authored?.value?.toString(),
          _authored = authored?.toElement(),
          author = author,
          source = source,
          item = item.ifEmpty { null },
        )
      }
    }
  }

  /**
   * A null list becomes an empty list, so a list of size 0 maps to null and back to size 0. status
   * must be present, because status!! throws when it is null, even if _status is set. authored is
   * parsed with FhirDateTime.fromString before being paired with _authored.
   */
  fun toModel(): QuestionnaireResponse {
    return with(QuestionnaireResponse.Companion) {
      QuestionnaireResponse(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained ?: emptyList(),
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        identifier = identifier,
        basedOn = basedOn ?: emptyList(),
        partOf = partOf ?: emptyList(),
        questionnaire = Canonical.of(questionnaire, _questionnaire),
        status = Enumeration.of(
          QuestionnaireResponse.QuestionnaireResponseStatus.fromCode(status!!),
          _status,
        ),
        subject = subject,
        encounter = encounter,
        authored = DateTime.of(FhirDateTime.fromString(authored), _authored),
        author = author,
        source = source,
        item = item ?: emptyList(),
      )
    }
  }
}
