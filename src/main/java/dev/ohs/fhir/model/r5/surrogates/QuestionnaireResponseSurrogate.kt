/*
 * Converts a QuestionnaireResponse resource to and from a flat serializable form that splits each
 * primitive into a value property and an underscore-prefixed Element property. Lists travel as
 * nullable properties that are null when absent or empty. Complex fields such as references,
 * identifiers and items are encoded by the serializers named in their annotations. toModel
 * rebuilds the typed primitives and enforces the required fields, and fromModel takes them apart
 * again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.QuestionnaireResponse
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuestionnaireResponseItemSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Null defaults make every property optional while decoding, so a missing questionnaire or status
 * is noticed only when toModel runs.
 */
@Serializable
internal data class QuestionnaireResponseSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var questionnaire: String? = null,
  var _questionnaire: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  var authored: String? = null,
  var _authored: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var author: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var source: Reference? = null,
  var item: List<@Serializable(with = QuestionnaireResponseItemSerializer::class) QuestionnaireResponse.Item>? = null,
) {
  // questionnaire and status are required: Canonical.of(...)!! and status!! throw a
  // NullPointerException when the value comes back null or was absent. The status code goes
  // through QuestionnaireResponseStatus.fromCode. authored is parsed from its string with
  // FhirDateTime.fromString, and DateTime.of then wraps it with its Element. Null lists become
  // empty lists, so the model never holds a null collection.
  fun toModel(): QuestionnaireResponse =
    QuestionnaireResponse(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      basedOn = basedOn.orEmpty(),
      partOf = partOf.orEmpty(),
      questionnaire = Canonical.of(questionnaire, _questionnaire)!!,
      status = Enumeration.of(QuestionnaireResponse.QuestionnaireResponseStatus.fromCode(status!!), _status),
      subject = subject,
      encounter = encounter,
      authored = DateTime.of(FhirDateTime.fromString(authored), _authored),
      author = author,
      source = source,
      item = item.orEmpty(),
    )

  companion object {
    // Reverses toModel. Each primitive is split into its value and its toElement() part, the
    // status enum is written as its code string, and authored is written with toString. Empty
    // lists become null through ifEmpty, so they come back as the same empty list after a round
    // trip. questionnaire and status are read without safe calls because the model holds them as
    // non-null.
    fun fromModel(model: QuestionnaireResponse): QuestionnaireResponseSurrogate =
      QuestionnaireResponseSurrogate(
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
        identifier = model.identifier.ifEmpty { null },
        basedOn = model.basedOn.ifEmpty { null },
        partOf = model.partOf.ifEmpty { null },
        questionnaire = model.questionnaire.value,
        _questionnaire = model.questionnaire.toElement(),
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
