/*
 * Converts an EnrollmentRequest model to and from a flat, serializable shape for
 * kotlinx.serialization. Each FHIR primitive is split into a raw value field and an
 * underscore-prefixed Element field, following the FHIR JSON convention that a primitive's id and
 * extensions sit in a sibling property. toModel rejoins each pair through the matching type's of
 * factory, and fromModel splits it again through value and toElement. Lists become empty when
 * absent in one direction and null when empty in the other, so an empty list and a missing one are
 * treated as the same.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EnrollmentRequest
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is optional with a null default, so decoding accepts input that omits any of
 * them.
 */
@Serializable
internal data class EnrollmentRequestSurrogate(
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
  var created: String? = null,
  var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var insurer: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var provider: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var candidate: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var coverage: Reference? = null,
) {
  /**
   * Rebuilds the model. status is built only when its code or its element is present; otherwise it
   * stays null and Enumeration.of is never called. A status code is first mapped to the enum by
   * fromCode. created is parsed from text with FhirDateTime.fromString before DateTime.of joins it
   * to its element.
   */
  fun toModel(): EnrollmentRequest =
    EnrollmentRequest(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      status = if (status == null && _status == null) null else Enumeration.of(status?.let { EnrollmentRequest.FinancialResourceStatusCodes.fromCode(it) }, _status),
      created = DateTime.of(FhirDateTime.fromString(created), _created),
      insurer = insurer,
      provider = provider,
      candidate = candidate,
      coverage = coverage,
    )

  companion object {
    // This is the reverse mapping. status is written as the enum's code string, and created as the
    // toString of its value, which toModel parses back, so those two text forms must agree for a
    // round trip.
    fun fromModel(model: EnrollmentRequest): EnrollmentRequestSurrogate =
      EnrollmentRequestSurrogate(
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
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        created = model.created?.value?.toString(),
        _created = model.created?.toElement(),
        insurer = model.insurer,
        provider = model.provider,
        candidate = model.candidate,
        coverage = model.coverage,
      )
  }
}
