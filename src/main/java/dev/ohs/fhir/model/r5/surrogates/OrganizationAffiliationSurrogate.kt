/*
 * Converts the OrganizationAffiliation resource between its JSON shape and the model class.
 * Decoding fills the surrogate through kotlinx.serialization and the per-type serializers named on
 * each field, and toModel builds the model. fromModel produces a surrogate for encoding.
 * implicitRules, language and active are the fields split into a raw value and an underscore
 * Element, joined back by Uri.of, Code.of and Boolean.of. No field is forced with !!, so any
 * subset of properties decodes and converts.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.OrganizationAffiliation
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtendedContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PeriodSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so an empty JSON object decodes. organization and
 * participatingOrganization are single references, while network, location, healthcareService and
 * endpoint are lists of references; all of them use ReferenceSerializer.
 */
@Serializable
internal data class OrganizationAffiliationSurrogate(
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
  var active: Boolean? = null,
  var _active: Element? = null,
  @Serializable(with = PeriodSerializer::class) var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class) var organization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var participatingOrganization: Reference? = null,
  var network: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialty: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var location: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var healthcareService: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var contact: List<@Serializable(with = ExtendedContactDetailSerializer::class) ExtendedContactDetail>? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Lists pass through orEmpty, so the model never receives a null list. meta, text, period,
  // organization and participatingOrganization are handed over unchanged. An absent property
  // simply yields null or an empty list in the model.
  fun toModel(): OrganizationAffiliation =
    OrganizationAffiliation(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      active = dev.ohs.fhir.model.r5.Boolean.of(active, _active),
      period = period,
      organization = organization,
      participatingOrganization = participatingOrganization,
      network = network.orEmpty(),
      code = code.orEmpty(),
      specialty = specialty.orEmpty(),
      location = location.orEmpty(),
      healthcareService = healthcareService.orEmpty(),
      contact = contact.orEmpty(),
      endpoint = endpoint.orEmpty(),
    )

  companion object {
    // This is the inverse of toModel. Empty model lists become null, and primitive wrappers are
    // split with value and toElement, so toModel on the result gives back empty lists where the
    // model had them. Meta, Narrative, Period and Reference values are assigned directly, without
    // conversion.
    fun fromModel(model: OrganizationAffiliation): OrganizationAffiliationSurrogate =
      OrganizationAffiliationSurrogate(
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
        active = model.active?.value,
        _active = model.active?.toElement(),
        period = model.period,
        organization = model.organization,
        participatingOrganization = model.participatingOrganization,
        network = model.network.ifEmpty { null },
        code = model.code.ifEmpty { null },
        specialty = model.specialty.ifEmpty { null },
        location = model.location.ifEmpty { null },
        healthcareService = model.healthcareService.ifEmpty { null },
        contact = model.contact.ifEmpty { null },
        endpoint = model.endpoint.ifEmpty { null },
      )
  }
}
