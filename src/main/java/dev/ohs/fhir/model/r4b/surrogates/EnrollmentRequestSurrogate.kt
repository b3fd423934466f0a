/*
 * Converts an EnrollmentRequest to and from a flat shape that kotlinx.serialization can encode,
 * where each primitive property is stored as a raw string plus a matching underscore-prefixed
 * Element and complex properties go through named serializers. toModel joins each raw value with
 * its Element and turns absent lists into empty lists. fromModel splits model properties back into
 * those pairs and turns empty lists into null. A model passed through fromModel and then toModel
 * therefore gets empty lists back for any lists that were empty.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.EnrollmentRequest
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any property missing from the input decodes as null rather than
 * failing.
 */
@Serializable
public data class EnrollmentRequestSurrogate(
    val id: String? = null,
    @Serializable(with = MetaSerializer::class)
    val meta: Meta? = null,
    val implicitRules: String? = null,
    val _implicitRules: Element? = null,
    val language: String? = null,
    val _language: Element? = null,
    @Serializable(with = NarrativeSerializer::class)
    val text: Narrative? = null,
    val contained: List<Resource>? = null,
    val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    val modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    val identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
    val status: String? = null,
    val _status: Element? = null,
    val created: String? = null,
    val _created: Element? = null,
    @Serializable(with = ReferenceSerializer::class)
    val insurer: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    val provider: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    val candidate: Reference? = null,
    @Serializable(with = ReferenceSerializer::class)
    val coverage: Reference? = null,
) {
  /**
   * Each primitive is rebuilt from its raw string and its Element through the type's of factory,
   * while references, meta and text are passed through as they are.
   */
  public fun toModel(): EnrollmentRequest {
    return EnrollmentRequest(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained.orEmpty(),
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        identifier = identifier.orEmpty(),
        status =
            if (status == null && _status == null) {
              // Status is null only when both the code and its Element are absent; with status "x"
              // and no _status, the code is looked up through fromCode and wrapped with a null
              // element.
              null
            } else {
              // A _status element is kept even when status holds no code.
              Enumeration.of(status?.let { EnrollmentRequest.FinancialResourceStatusCodes.fromCode(it) }, _status)
            },
        created = DateTime.of(FhirDateTime.fromString(created), _created),
        insurer = insurer,
        provider = provider,
        candidate = candidate,
        coverage = coverage,
    )
  }

  public companion object {
    /**
     * Fills each raw/Element pair from the same model property, using value for the raw field and
     * toElement for the underscore field; created is written through toString.
     */
    public fun fromModel(model: EnrollmentRequest): EnrollmentRequestSurrogate {
      // A list that is empty in the model becomes null here, for example an empty identifier list,
      // so it matches the default of an absent field.
      return EnrollmentRequestSurrogate(
          id = model.id,
          meta = model.meta,
          implicitRules = model.implicitRules?.value,
          _implicitRules = model.implicitRules?.toElement(),
          language = model.language?.value,
          _language = model.language?.toElement(),
          text = model.text,
          contained = model.contained.takeUnless { it.isEmpty() },
          extension = model.extension.takeUnless { it.isEmpty() },
          modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
          identifier = model.identifier.takeUnless { it.isEmpty() },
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
}
