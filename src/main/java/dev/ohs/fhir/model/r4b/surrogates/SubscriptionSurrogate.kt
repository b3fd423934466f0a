/*
 * Converts a FHIR R4B Subscription to and from a flat serializable form in which each primitive
 * field is split into a raw value and an underscore-prefixed Element holding that value's own id
 * and extensions. toModel rejoins each pair through the matching type's of factory, and fromModel
 * splits them again with value and toElement. Lists are null here when absent and empty in the
 * model, so a round trip maps null to empty and empty back to null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Instant
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Subscription
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.SubscriptionChannelSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a default except channel, so kotlinx.serialization treats only channel as
 * required and fails decoding when it is missing.
 */
@Serializable
data class SubscriptionSurrogate(
    var id: String? = null,
    var meta: @Serializable(with = MetaSerializer::class) Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    var text: @Serializable(with = NarrativeSerializer::class) Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
    var status: String? = null,
    var _status: Element? = null,
    var contact: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
    var end: String? = null,
    var _end: Element? = null,
    var reason: String? = null,
    var _reason: Element? = null,
    var criteria: String? = null,
    var _criteria: Element? = null,
    var error: String? = null,
    var _error: Element? = null,
    var channel: @Serializable(with = SubscriptionChannelSerializer::class) Subscription.Channel,
) {
  /**
   * Status is decoded with status!! before fromCode, so a missing status string throws here; for
   * example "active" passes through fromCode("active") and is wrapped by Enumeration.of with
   * _status. The end string is parsed by FhirDateTime.fromString before Instant.of pairs it with
   * _end. The reason and criteria results are asserted with !!, so if String.of yields null for
   * them, conversion throws.
   */
  fun toModel(): Subscription {
    return Subscription(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained ?: listOf(),
        extension = extension ?: listOf(),
        modifierExtension = modifierExtension ?: listOf(),
        status =
            Enumeration.of(Subscription.SubscriptionStatusCodes.fromCode(status!!), _status),
        contact = contact ?: listOf(),
        end = Instant.of(FhirDateTime.fromString(end), _end),
        reason = dev.ohs.fhir.model.r4b.String.of(reason, _reason)!!,
        criteria = dev.ohs.fhir.model.r4b.String.of(criteria, _criteria)!!,
        error = dev.ohs.fhir.model.r4b.String.of(error, _error),
        channel = channel,
    )
  }

  companion object {
    /**
     * Lists go through ifEmpty { null }, so an empty contained, extension, modifierExtension or
     * contact list becomes null, and toModel turns it back into listOf(). The end value is written
     * with toString.
     */
    fun fromModel(model: Subscription): SubscriptionSurrogate {
      return SubscriptionSurrogate(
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
          status = model.status.value?.code,
          _status = model.status.toElement(),
          contact = model.contact.ifEmpty { null },
          end = model.end?.value?.toString(),
          _end = model.end?.toElement(),
          reason = model.reason.value,
          _reason = model.reason.toElement(),
          criteria = model.criteria.value,
          _criteria = model.criteria.toElement(),
          error = model.error?.value,
          _error = model.error?.toElement(),
          channel = model.channel,
      )
    }
  }
}
