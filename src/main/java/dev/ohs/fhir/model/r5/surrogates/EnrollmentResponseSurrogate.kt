/*
 * Holds the flat, serializable shape of an EnrollmentResponse. Each wrapped primitive travels as a
 * pair: a raw string field and an underscore-prefixed Element field carrying its id and
 * extensions. toModel rebuilds the typed resource from these pairs, and the companion's fromModel
 * splits a resource back into them. Lists are nullable here but never null on the model, so the
 * two directions convert null and empty between each other.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EnrollmentResponse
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
 * Every field defaults to null, so input that lacks a property still decodes. Complex fields name
 * their serializer explicitly, while the paired Element fields use the default one.
 */
@Serializable
public data class EnrollmentResponseSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var request: Reference? = null,
  public var outcome: String? = null,
  public var _outcome: Element? = null,
  public var disposition: String? = null,
  public var _disposition: Element? = null,
  public var created: String? = null,
  public var _created: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var organization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var requestProvider: Reference? = null,
) {
  /**
   * Null lists become empty lists. Status and outcome are resolved through fromCode only when
   * their string is present, so a missing code yields a null enumeration even if its Element is
   * set. For a status string s, the result is
   * Enumeration.of(FinancialResourceStatusCodes.fromCode(s), _status). Other primitives always
   * pass both halves to their of factory.
   */
  public fun toModel(): EnrollmentResponse = EnrollmentResponse(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained ?: emptyList(),
    extension = extension ?: emptyList(),
    modifierExtension = modifierExtension ?: emptyList(),
    identifier = identifier ?: emptyList(),
    status = status?.let { Enumeration.of(EnrollmentResponse.FinancialResourceStatusCodes.fromCode(it), _status) },
    request = request,
    outcome = outcome?.let { Enumeration.of(EnrollmentResponse.EnrollmentOutcome.fromCode(it), _outcome) },
    disposition = dev.ohs.fhir.model.r5.String.of(disposition, _disposition),
    created = DateTime.of(FhirDateTime.fromString(created), _created),
    organization = organization,
    requestProvider = requestProvider,
  )

  /**
   * The companion holds the reverse conversion, so callers can get a surrogate without an
   * instance.
   */
  public companion object {
    // Enumerations are written as their code and created as its value's toString. Each primitive's
    // extras go to toElement(). Empty lists are stored as null, so extension = [] becomes null
    // here, and toModel turns it back into emptyList().
    public fun fromModel(model: EnrollmentResponse): EnrollmentResponseSurrogate =
        EnrollmentResponseSurrogate(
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
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      request = model.request,
      outcome = model.outcome?.value?.code,
      _outcome = model.outcome?.toElement(),
      disposition = model.disposition?.value,
      _disposition = model.disposition?.toElement(),
      created = model.created?.value?.toString(),
      _created = model.created?.toElement(),
      organization = model.organization,
      requestProvider = model.requestProvider,
    )
  }
}
