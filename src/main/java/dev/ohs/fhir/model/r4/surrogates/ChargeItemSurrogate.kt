/*
 * Converts a ChargeItem model to and from a flat shape that kotlinx.serialization can read and
 * write field by field. The shape follows FHIR JSON's split of each primitive into a plain value
 * and an underscore-prefixed Element that carries the primitive's id and extensions. When
 * decoding, the serializer fills ChargeItemSurrogate and toModel then rebuilds typed primitives
 * such as Uri, Code, Decimal and DateTime from each value/element pair. When encoding, fromModel
 * splits them apart again. Complex members such as references, codeable concepts and the
 * occurrence and product choices pass through unchanged, each handled by the serializer named on
 * its property.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Canonical
import dev.ohs.fhir.model.r4.ChargeItem
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Decimal
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Money
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemOccurrenceSerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemPerformerSerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemProductSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.MoneySerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Property names match the JSON keys. Every property has a null default except code and subject,
 * so kotlinx.serialization rejects input that lacks either key with a missing-field error. A pair
 * such as implicitRules/_implicitRules holds the two halves of one primitive. For the repeated
 * primitives definitionUri and definitionCanonical, the two lists are positional: index i of the
 * value list and index i of the element list describe the same entry. status is nullable here even
 * though toModel requires it.
 */
@Serializable
internal data class ChargeItemSurrogate(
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
  var definitionUri: List<String?>? = null,
  var _definitionUri: List<Element?>? = null,
  var definitionCanonical: List<String?>? = null,
  var _definitionCanonical: List<Element?>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class)
  var subject: Reference,
  @Serializable(with = ReferenceSerializer::class)
  var context: Reference? = null,
  @Serializable(with = ChargeItemOccurrenceSerializer::class)
  var occurrence: ChargeItem.Occurrence? = null,
  var performer: List<@Serializable(with = ChargeItemPerformerSerializer::class) ChargeItem.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var performingOrganization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var requestingOrganization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class)
  var costCenter: Reference? = null,
  @Serializable(with = QuantitySerializer::class)
  var quantity: Quantity? = null,
  var bodysite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = DoubleSerializer::class) var factorOverride: Double? = null,
  var _factorOverride: Element? = null,
  @Serializable(with = MoneySerializer::class)
  var priceOverride: Money? = null,
  var overrideReason: String? = null,
  var _overrideReason: Element? = null,
  @Serializable(with = ReferenceSerializer::class)
  var enterer: Reference? = null,
  var enteredDate: String? = null,
  var _enteredDate: Element? = null,
  var reason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var service: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = ChargeItemProductSerializer::class)
  var product: ChargeItem.Product? = null,
  var account: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Lists left null by the decoder become empty through orEmpty. For a repeated primitive, if both
  // halves are null the result is empty. Otherwise the missing half is padded with as many nulls
  // as the other half has, the two are zipped by position, and each pair goes to Uri.of or
  // Canonical.of; mapNotNull drops pairs for which that call returns null. For example,
  // definitionUri = ["a", "b"] with no _definitionUri yields the pairs ("a", null) and ("b",
  // null). When both halves are present, zip stops at the shorter list, so three values with two
  // elements give two entries. status!! throws NullPointerException whenever status is null, even
  // if _status was present. enteredDate goes to FhirDateTime.fromString even when it is null.
  fun toModel(): ChargeItem =
    ChargeItem(
      id = id,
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
      code = code,
      subject = subject,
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
      overrideReason = dev.ohs.fhir.model.r4.String.of(overrideReason, _overrideReason),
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
    // Inverse of toModel. Optional single primitives are split with safe calls, so an absent model
    // field leaves both value and element null. Each repeated primitive is mapped twice, once to
    // values and once to Elements, and each list is kept only if at least one entry is non-null.
    // Both lists keep the model's order and length, which preserves the positional pairing. Empty
    // complex lists become null, and toModel's orEmpty restores them. factorOverride passes
    // through its string form to a Double, so a value whose toString is "1.25" becomes 1.25.
    // enteredDate is stored as its toString text, and status as the enum's code, or null when the
    // enumeration has no value.
    fun fromModel(model: ChargeItem): ChargeItemSurrogate =
      ChargeItemSurrogate(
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
        definitionUri = model.definitionUri.map { it.value }.takeIf { it.any { v -> v != null } },
        _definitionUri = model.definitionUri.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        definitionCanonical = model.definitionCanonical.map { it.value }.takeIf { it.any { v -> v != null } },
        _definitionCanonical = model.definitionCanonical.map { it.toElement() }.takeIf { it.any { e -> e != null } },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        partOf = model.partOf.takeIf { it.isNotEmpty() },
        code = model.code,
        subject = model.subject,
        context = model.context,
        occurrence = model.occurrence,
        performer = model.performer.takeIf { it.isNotEmpty() },
        performingOrganization = model.performingOrganization,
        requestingOrganization = model.requestingOrganization,
        costCenter = model.costCenter,
        quantity = model.quantity,
        bodysite = model.bodysite.takeIf { it.isNotEmpty() },
        factorOverride = model.factorOverride?.value?.toString()?.toDouble(),
        _factorOverride = model.factorOverride?.toElement(),
        priceOverride = model.priceOverride,
        overrideReason = model.overrideReason?.value,
        _overrideReason = model.overrideReason?.toElement(),
        enterer = model.enterer,
        enteredDate = model.enteredDate?.value?.toString(),
        _enteredDate = model.enteredDate?.toElement(),
        reason = model.reason.takeIf { it.isNotEmpty() },
        service = model.service.takeIf { it.isNotEmpty() },
        product = model.product,
        account = model.account.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        supportingInformation = model.supportingInformation.takeIf { it.isNotEmpty() },
      )
  }
}
