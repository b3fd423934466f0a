/*
 * Converts between the Flag model and a flat serializable form that follows the FHIR JSON layout,
 * where each primitive keeps its raw value in one property and its id and extensions in a matching
 * underscore property. Input is deserialized into this class and turned into a Flag by toModel,
 * and a Flag is flattened for output by fromModel. The two methods mirror each other field by
 * field: primitive wrappers are split or rebuilt, and empty model lists are stored as null and
 * restored as empty lists.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Flag
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * code and subject have no default, so kotlinx.serialization rejects input that lacks either one;
 * every other property defaults to null and may be absent.
 */
@Serializable
internal data class FlagSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var author: Reference? = null,
) {
  /**
   * Each primitive wrapper is rebuilt from its raw value and its underscore element together, for
   * example implicitRules with _implicitRules. status is required here: status!! throws
   * NullPointerException when it is null, before the text is passed to Flag.FlagStatus.fromCode.
   * The five list properties go through orEmpty, so a missing list becomes an empty model list.
   */
  fun toModel(): Flag =
    Flag(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = Enumeration.of(Flag.FlagStatus.fromCode(status!!), _status),
      category = category.orEmpty(),
      code = code,
      subject = subject,
      period = period,
      encounter = encounter,
      author = author,
    )

  companion object {
    // Each primitive wrapper is split into its value and its toElement form, and each empty list
    // is replaced by null through ifEmpty. For example, an empty identifier list becomes null
    // here, and toModel's orEmpty turns it back into an empty list. status is read through a safe
    // call on value, so a status enumeration without a value gives a null status string while
    // _status still holds its element.
    fun fromModel(model: Flag): FlagSurrogate =
      FlagSurrogate(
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
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.ifEmpty { null },
        code = model.code,
        subject = model.subject,
        period = model.period,
        encounter = model.encounter,
        author = model.author,
      )
  }
}
