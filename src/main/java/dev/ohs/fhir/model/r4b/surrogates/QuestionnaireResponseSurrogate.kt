/*
 * Maps a QuestionnaireResponse resource to and from a flat serializable form whose fields follow
 * FHIR JSON names. fromModel splits primitives into a value and an underscore Element and turns
 * empty lists into null. toModel reverses both steps, so empty and absent lists are the same after
 * a round trip. identifier is a single value here rather than a list, and items are carried as
 * model objects.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.QuestionnaireResponse
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * All fields default to null so decoding tolerates missing properties; status is the only one that
 * toModel insists on.
 */
@Serializable
data class QuestionnaireResponseSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: Identifier? = null,
  var basedOn: List<Reference>? = null,
  var partOf: List<Reference>? = null,
  var questionnaire: String? = null,
  var _questionnaire: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var subject: Reference? = null,
  var encounter: Reference? = null,
  var authored: String? = null,
  var _authored: Element? = null,
  var author: Reference? = null,
  var source: Reference? = null,
  var item: List<QuestionnaireResponse.Item>? = null,
) {
  /**
   * status must be present, or the !! throws NullPointerException; its code goes through
   * QuestionnaireResponseStatus.fromCode. questionnaire is rebuilt as a Canonical, and authored as
   * a DateTime parsed from its string; both are optional. subject, encounter, author and source
   * pass through unchanged.
   */
  fun toModel(): QuestionnaireResponse = QuestionnaireResponse(
    id = this@QuestionnaireResponseSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier,
    basedOn = basedOn.orEmpty(),
    partOf = partOf.orEmpty(),
    questionnaire = Canonical.of(questionnaire, _questionnaire),
    status = Enumeration.of(QuestionnaireResponse.QuestionnaireResponseStatus.fromCode(status!!), _status),
    subject = subject,
    encounter = encounter,
    authored = DateTime.of(FhirDateTime.fromString(authored), _authored),
    author = author,
    source = source,
    item = item.orEmpty(),
  )

  companion object {
    // status is written as its enum code and its Element; authored uses its value's toString, the
    // form that toModel parses back. Optional primitives leave both their value and Element fields
    // null when the model has none.
    fun fromModel(model: QuestionnaireResponse): QuestionnaireResponseSurrogate = QuestionnaireResponseSurrogate(
      id = model.id,
      meta = model.meta,
      implicitRules = model.implicitRules?.value,
      _implicitRules = model.implicitRules?.toElement(),
      language = model.language?.value,
      _language = model.language?.toElement(),
      text = model.text,
      contained = model.contained.ifEmpty { null },
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      identifier = model.identifier,
      basedOn = model.basedOn.ifEmpty { null },
      partOf = model.partOf.ifEmpty { null },
      questionnaire = model.questionnaire?.value,
      _questionnaire = model.questionnaire?.toElement(),
      status = model.status.value?.code,
      _status = model.status.toElement(),
      subject = model.subject,
      encounter = model.encounter,
      authored = model.authored?.value?.toString(),
      _authored = model.authored?.toElement(),
      author = model.author,
      source = model.source,
      item = model.item.ifEmpty { null },
    )
  }
}
