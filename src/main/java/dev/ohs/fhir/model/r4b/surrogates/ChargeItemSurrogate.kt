/*
 * Mirrors a ChargeItem as a flat record that kotlinx.serialization can encode, with each primitive
 * FHIR value split into a plain value field and an underscore-prefixed Element field, as in FHIR
 * JSON. fromModel splits model primitives into those pairs and turns empty lists into null.
 * toModel recombines each pair with the typed of factories, restores null lists as empty ones and
 * enforces the required fields. The two methods work as a pair around the serializer and share no
 * state between calls.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.ChargeItem
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Decimal
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Money
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.DoubleSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so decoding succeeds when a property is absent; required members
 * are checked only later, in toModel.
 */
@Serializable
data class ChargeItemSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var identifier: List<Identifier>? = null,
  var definitionUri: List<String?>? = null,
  var _definitionUri: List<Element?>? = null,
  var definitionCanonical: List<String?>? = null,
  var _definitionCanonical: List<Element?>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var partOf: List<Reference>? = null,
  var code: CodeableConcept? = null,
  var subject: Reference? = null,
  var context: Reference? = null,
  var occurrence: ChargeItem.Occurrence? = null,
  var performer: List<ChargeItem.Performer>? = null,
  var performingOrganization: Reference? = null,
  var requestingOrganization: Reference? = null,
  var costCenter: Reference? = null,
  var quantity: Quantity? = null,
  var bodysite: List<CodeableConcept>? = null,
  @Serializable(with = DoubleSerializer::class) var factorOverride: Double? = null,
  var _factorOverride: Element? = null,
  var priceOverride: Money? = null,
  var overrideReason: String? = null,
  var _overrideReason: Element? = null,
  var enterer: Reference? = null,
  var enteredDate: String? = null,
  var _enteredDate: Element? = null,
  var reason: List<CodeableConcept>? = null,
  var service: List<Reference>? = null,
  var product: ChargeItem.Product? = null,
  var account: List<Reference>? = null,
  var note: List<Annotation>? = null,
  var supportingInformation: List<Reference>? = null,
) {
  // Requires status, code and subject: each passes through !!, so a surrogate missing any of them
  // throws NullPointerException here instead of building a partial ChargeItem. For the repeated
  // primitives definitionUri and definitionCanonical, a missing side is padded with nulls to the
  // other side's length, the two lists are zipped by index, and pairs that the factory maps to
  // null are dropped. For example, definitionUri ["a", null] with no _definitionUri zips to ("a",
  // null) and (null, null). When both lists are present with different lengths, zip stops at the
  // shorter one.
  fun toModel(): ChargeItem = ChargeItem(
    id = this@ChargeItemSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    definitionUri = if (definitionUri == null && _definitionUri == null) emptyList() else (definitionUri ?: List(_definitionUri!!.size) { null }).zip(_definitionUri ?: List(definitionUri!!.size) { null }).mapNotNull { (v, e) -> Uri.of(v, e) },
    definitionCanonical = if (definitionCanonical == null && _definitionCanonical == null) emptyList() else (definitionCanonical ?: List(_definitionCanonical!!.size) { null }).zip(_definitionCanonical ?: List(definitionCanonical!!.size) { null }).mapNotNull { (v, e) -> Canonical.of(v, e) },
    status = Enumeration.of(ChargeItem.ChargeItemStatus.fromCode(status!!), _status),
    partOf = partOf.orEmpty(),
    code = code!!,
    subject = subject!!,
    context = context,
    occurrence = occurrence,
    performer = performer.orEmpty(),
    performingOrganization = performingOrganization,
    requestingOrganization = requestingOrganization,
    costCenter = costCenter,
    quantity = quantity,
    bodysite = bodysite.orEmpty(),
    factorOverride = Decimal.of(factorOverride, _factorOverride),
    priceOverride = priceOverride,
    overrideReason = dev.ohs.fhir.model.r4b.String.of(overrideReason, _overrideReason),
    enterer = enterer,
    enteredDate = DateTime.of(FhirDateTime.fromString(enteredDate), _enteredDate),
    reason = reason.orEmpty(),
    service = service.orEmpty(),
    product = product,
    account = account.orEmpty(),
    note = note.orEmpty(),
    supportingInformation = supportingInformation.orEmpty(),
  )

  companion object {
    // Splits each primitive into its value and its Element through value and toElement, leaving
    // both null when the model field is null. Repeated primitives are mapped index by index, and
    // each list is kept whole only if at least one entry is non-null, so positions stay aligned. A
    // model with two definitionUri entries whose elements are both null yields a value list and a
    // null _definitionUri. status reads value?.code, so an Enumeration without a value gives a
    // null code while its Element is still kept. factorOverride goes through its string form to
    // become a Double, and enteredDate is stored as its toString text.
    fun fromModel(model: ChargeItem): ChargeItemSurrogate = ChargeItemSurrogate(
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
      definitionUri = model.definitionUri.map { it.value }.takeIf { l -> l.any { it != null } },
      _definitionUri = model.definitionUri.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      definitionCanonical = model.definitionCanonical.map { it.value }.takeIf { l -> l.any { it != null } },
      _definitionCanonical = model.definitionCanonical.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      partOf = model.partOf.ifEmpty { null },
      code = model.code,
      subject = model.subject,
      context = model.context,
      occurrence = model.occurrence,
      performer = model.performer.ifEmpty { null },
      performingOrganization = model.performingOrganization,
      requestingOrganization = model.requestingOrganization,
      costCenter = model.costCenter,
      quantity = model.quantity,
      bodysite = model.bodysite.ifEmpty { null },
      factorOverride = model.factorOverride?.value?.toString()?.toDouble(),
      _factorOverride = model.factorOverride?.toElement(),
      priceOverride = model.priceOverride,
      overrideReason = model.overrideReason?.value,
      _overrideReason = model.overrideReason?.toElement(),
      enterer = model.enterer,
      enteredDate = model.enteredDate?.value?.toString(),
      _enteredDate = model.enteredDate?.toElement(),
      reason = model.reason.ifEmpty { null },
      service = model.service.ifEmpty { null },
      product = model.product,
      account = model.account.ifEmpty { null },
      note = model.note.ifEmpty { null },
      supportingInformation = model.supportingInformation.ifEmpty { null },
    )
  }
}
