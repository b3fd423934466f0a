/*
 * Maps a Flag resource to and from a flat, serializable shape. Each primitive that can carry extra
 * data is split into a raw value field and an underscore-prefixed Element field. toModel joins
 * each pair back into one typed value, and fromModel splits it again. List fields are nullable
 * here but non-null in the model: toModel turns null into an empty list and fromModel turns an
 * empty list into null, so an empty list survives a round trip. All other fields are copied across
 * unchanged.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Flag
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * code and subject have no default, so decoding input that lacks either one fails in
 * kotlinx.serialization with a missing-field error rather than building a partial surrogate.
 */
@Serializable
internal data class FlagSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var category: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class)
  var encounter: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var author: Reference? = null,
) {
  /**
   * Rebuilds the model. status must be present, since status!! throws NullPointerException when
   * the status string is null, even if _status holds data. The code string is then resolved
   * through Flag.FlagStatus.fromCode and paired with _status.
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
    // Reads each primitive twice, once for its raw value and once for its Element part via
    // toElement(). status is non-null in the model, so its code and element are read without a
    // null check on status itself, though its value may still be null.
    fun fromModel(model: Flag): FlagSurrogate =
      FlagSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        category = model.category.takeIf { it.isNotEmpty() },
        code = model.code,
        subject = model.subject,
        period = model.period,
        encounter = model.encounter,
        author = model.author,
      )
  }
}
