/*
 * Converts a FHIR R4 Subscription to and from a flat form that kotlinx.serialization can encode.
 * In that form each primitive is split into a plain value field and an underscore-prefixed Element
 * field that holds the primitive's extra data. toModel joins each pair back into one typed
 * primitive, and the companion's fromModel splits a model into the pairs again. Lists become empty
 * lists on the way in and null on the way out.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.ContactPoint
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Instant
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Subscription
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.SubscriptionChannelSerializer
import kotlinx.serialization.Serializable

/**
 * Every field has a null default except channel, which has none. A document without a channel
 * therefore fails to decode rather than producing a surrogate.
 */
@Suppress("ArrayInDataClass", "EnumEntryName", "RemoveRedundantQualifierName", "UnusedImport")
@Serializable
internal data class SubscriptionSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class)  Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class)  Extension>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var contact: List<@Serializable(with = ContactPointSerializer::class)  ContactPoint>? = null,
  var end: String? = null,
  var _end: Element? = null,
  var reason: String? = null,
  var _reason: Element? = null,
  var criteria: String? = null,
  var _criteria: Element? = null,
  var error: String? = null,
  var _error: Element? = null,
  @Serializable(with = SubscriptionChannelSerializer::class)  var channel: Subscription.Channel
) {
  /**
   * Builds each typed primitive from its value and its Element through the matching of factory,
   * and turns null lists into empty ones. The !! calls need status to be present, and need the
   * reason and criteria results to be non-null. If any of these is missing, a NullPointerException
   * is thrown instead of a Subscription being returned.
   */
  fun toModel(): Subscription = Subscription(id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(this.implicitRules, this._implicitRules),
      language = Code.of(this.language, this._language),
      text = this.text,
      contained = this.contained ?: emptyList(),
      extension = this.extension ?: emptyList(),
      modifierExtension = this.modifierExtension ?: emptyList(),
      status = Enumeration.of(Subscription.SubscriptionStatus.fromCode(this.status!!), this._status),
      contact = this.contact ?: emptyList(),
      end = Instant.of(FhirDateTime.fromString(this.end), this._end),
      reason = dev.ohs.fhir.model.r4.String.of(this.reason, this._reason)!!,
      criteria = dev.ohs.fhir.model.r4.String.of(this.criteria, this._criteria)!!,
      error = dev.ohs.fhir.model.r4.String.of(this.error, this._error),
      channel = this.channel)

  internal companion object {
    // Reads value and toElement from each primitive, and turns end into text with toString so
    // toModel can parse it again with FhirDateTime.fromString. The ifEmpty calls store empty lists
    // as null. For example, a model with no contacts gets contact = null here, and toModel turns
    // that back into an empty list.
    fun fromModel(model: Subscription): SubscriptionSurrogate = SubscriptionSurrogate(id = model.id, meta = model.meta,
        implicitRules = model.implicitRules?.value, _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value, _language = model.language?.toElement(), text = model.text,
        contained = model.contained.ifEmpty { null }, extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null }, status =
        model.status.value?.code, _status = model.status.toElement(), contact =
        model.contact.ifEmpty { null },
        end = model.end?.value?.toString(), _end = model.end?.toElement(), reason = model.reason.value,
        _reason = model.reason.toElement(), criteria = model.criteria.value, _criteria =
        model.criteria.toElement(), error = model.error?.value, _error = model.error?.toElement(),
        channel = model.channel)
  }
}
