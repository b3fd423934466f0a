/*
 * Converts OrganizationAffiliation between the model and a flat serializable shape that matches
 * its JSON keys. Primitive fields (implicitRules, language, active) are split into a raw value and
 * an underscore Element, while references, periods, codeable concepts and contact points are
 * handled by the serializers on their properties. toModel and fromModel mirror each other field by
 * field, so a change to one field must be made in the constructor, in toModel and in fromModel
 * together.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.OrganizationAffiliation
import dev.ohs.fhir.model.r4.Period
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PeriodSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * No property here is required: every one is nullable with a null default, so {} decodes without
 * error. active is typed as kotlin.Boolean, because this file imports no other Boolean, and
 * _active holds that flag's id and extensions. organization and participatingOrganization are
 * single references, while network, location, healthcareService and endpoint are lists of
 * references with ReferenceSerializer on each item.
 */
@Serializable
internal data class OrganizationAffiliationSurrogate(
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
  var active: Boolean? = null,
  var _active: Element? = null,
  @Serializable(with = PeriodSerializer::class)
  var period: Period? = null,
  @Serializable(with = ReferenceSerializer::class)
  var organization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var participatingOrganization: Reference? = null,
  var network: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var code: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var specialty: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var location: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var healthcareService: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var telecom: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  var endpoint: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // The model's Boolean wrapper is written with its full package name because a bare Boolean here
  // means kotlin.Boolean. Boolean.of receives both halves. Example: {"active":true} calls it with
  // true and null; {"_active":{"id":"a"}} calls it with null and that Element. The remaining lists
  // use orEmpty, so a decoded affiliation with no telecom key gets an empty telecom list.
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
      active = dev.ohs.fhir.model.r4.Boolean.of(active, _active),
      period = period,
      organization = organization,
      participatingOrganization = participatingOrganization,
      network = network.orEmpty(),
      code = code.orEmpty(),
      specialty = specialty.orEmpty(),
      location = location.orEmpty(),
      healthcareService = healthcareService.orEmpty(),
      telecom = telecom.orEmpty(),
      endpoint = endpoint.orEmpty(),
    )

  companion object {
    // active is split with safe calls, so a model without active leaves both active and _active
    // null. Each of the ten model lists goes through takeIf { it.isNotEmpty() }, so only non-empty
    // lists get a value. Period and references are copied over unchanged.
    fun fromModel(model: OrganizationAffiliation): OrganizationAffiliationSurrogate =
      OrganizationAffiliationSurrogate(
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
        active = model.active?.value,
        _active = model.active?.toElement(),
        period = model.period,
        organization = model.organization,
        participatingOrganization = model.participatingOrganization,
        network = model.network.takeIf { it.isNotEmpty() },
        code = model.code.takeIf { it.isNotEmpty() },
        specialty = model.specialty.takeIf { it.isNotEmpty() },
        location = model.location.takeIf { it.isNotEmpty() },
        healthcareService = model.healthcareService.takeIf { it.isNotEmpty() },
        telecom = model.telecom.takeIf { it.isNotEmpty() },
        endpoint = model.endpoint.takeIf { it.isNotEmpty() },
      )
  }
}
