/*
 * Maps a ChargeItem model to and from a serializable surrogate whose primitives are split into a
 * raw value and an underscore-prefixed Element. Complex parts such as occurrence, performer,
 * quantity and the price components pass through as model objects, each encoded by the serializer
 * named on its field. toModel checks the required status and rejoins the split primitives,
 * including the two repeating ones, definitionUri and definitionCanonical. fromModel undoes each
 * step, turning empty lists into null and splitting each primitive again.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.ChargeItem
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.CodeableReference
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.MonetaryComponent
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemPerformerSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.MonetaryComponentSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * code and subject have no default, so kotlinx.serialization rejects input that lacks either one.
 * status has a default of null yet is still required later, because toModel applies !! to it.
 * Every list field is nullable, so a missing array and an explicit null both decode to null. The
 * field name bodysite, in lower case, is also the name used in the encoded form.
 */
@Serializable
internal data class ChargeItemSurrogate(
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
  var definitionUri: List<String?>? = null,
  var _definitionUri: List<Element?>? = null,
  var definitionCanonical: List<String?>? = null,
  var _definitionCanonical: List<Element?>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference,
  @Serializable(with = ReferenceSerializer::class) var encounter: Reference? = null,
  @Serializable(with = ChargeItemOccurrenceSerializer::class) var occurrence: ChargeItem.Occurrence? = null,
  var performer: List<@Serializable(with = ChargeItemPerformerSerializer::class) ChargeItem.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class) var performingOrganization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var requestingOrganization: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) var costCenter: Reference? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  var bodysite: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = MonetaryComponentSerializer::class) var unitPriceComponent: MonetaryComponent? = null,
  @Serializable(with = MonetaryComponentSerializer::class) var totalPriceComponent: MonetaryComponent? = null,
  @Serializable(with = CodeableConceptSerializer::class) var overrideReason: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var enterer: Reference? = null,
  var enteredDate: String? = null,
  var _enteredDate: Element? = null,
  var reason: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var service: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var product: List<@Serializable(with = CodeableReferenceSerializer::class) CodeableReference>? = null,
  var account: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var supportingInformation: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Rebuilds the ChargeItem. status must be non-null or !! throws, and its code is resolved with
  // ChargeItemStatus.fromCode. definitionUri and definitionCanonical are each rebuilt by pairing
  // the value and element lists by position. When one list is null it is replaced by nulls of the
  // other's length. For example, _definitionUri [e1, e2] with no definitionUri yields Uri.of(null,
  // e1) and Uri.of(null, e2). zip stops at the shorter list, and a null from of makes !! throw.
  // enteredDate is parsed from text by FhirDateTime.fromString before it is wrapped with
  // _enteredDate.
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
      definitionUri = if (definitionUri == null && _definitionUri == null) { emptyList() } else { (definitionUri ?: List(_definitionUri!!.size) { null }).zip(_definitionUri ?: List(definitionUri!!.size) { null }).map { (value, element) -> Uri.of(value, element)!! } },
      definitionCanonical = if (definitionCanonical == null && _definitionCanonical == null) { emptyList() } else { (definitionCanonical ?: List(_definitionCanonical!!.size) { null }).zip(_definitionCanonical ?: List(definitionCanonical!!.size) { null }).map { (value, element) -> Canonical.of(value, element)!! } },
      status = Enumeration.of(ChargeItem.ChargeItemStatus.fromCode(status!!), _status),
      partOf = partOf.orEmpty(),
      code = code,
      subject = subject,
      encounter = encounter,
      occurrence = occurrence,
      performer = performer.orEmpty(),
      performingOrganization = performingOrganization,
      requestingOrganization = requestingOrganization,
      costCenter = costCenter,
      quantity = quantity,
      bodysite = bodysite.orEmpty(),
      unitPriceComponent = unitPriceComponent,
      totalPriceComponent = totalPriceComponent,
      overrideReason = overrideReason,
      enterer = enterer,
      enteredDate = DateTime.of(FhirDateTime.fromString(enteredDate), _enteredDate),
      reason = reason.orEmpty(),
      service = service.orEmpty(),
      product = product.orEmpty(),
      account = account.orEmpty(),
      note = note.orEmpty(),
      supportingInformation = supportingInformation.orEmpty(),
    )

  // Companion holding the model-to-surrogate factory, callable on the class itself.
  companion object {
    // Copies each single complex field as it stands and splits every primitive wrapper into value
    // and toElement(). enteredDate and the two optional primitives use ?., so an absent model
    // value gives null on both sides. status is not nullable in the model, so _status is always
    // set, while the status code is null when the enumeration holds no value. For definitionUri
    // and definitionCanonical, the value list and the element list each collapse to null only when
    // all of their entries are null. An empty model list therefore gives null for both, which
    // toModel's both-null branch turns back into an empty list.
    fun fromModel(model: ChargeItem): ChargeItemSurrogate =
      ChargeItemSurrogate(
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
        definitionUri = model.definitionUri.map { it.value }.takeUnless { it.all { v -> v == null } },
        _definitionUri = model.definitionUri.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        definitionCanonical = model.definitionCanonical.map { it.value }.takeUnless { it.all { v -> v == null } },
        _definitionCanonical = model.definitionCanonical.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        partOf = model.partOf.ifEmpty { null },
        code = model.code,
        subject = model.subject,
        encounter = model.encounter,
        occurrence = model.occurrence,
        performer = model.performer.ifEmpty { null },
        performingOrganization = model.performingOrganization,
        requestingOrganization = model.requestingOrganization,
        costCenter = model.costCenter,
        quantity = model.quantity,
        bodysite = model.bodysite.ifEmpty { null },
        unitPriceComponent = model.unitPriceComponent,
        totalPriceComponent = model.totalPriceComponent,
        overrideReason = model.overrideReason,
        enterer = model.enterer,
        enteredDate = model.enteredDate?.value?.toString(),
        _enteredDate = model.enteredDate?.toElement(),
        reason = model.reason.ifEmpty { null },
        service = model.service.ifEmpty { null },
        product = model.product.ifEmpty { null },
        account = model.account.ifEmpty { null },
        note = model.note.ifEmpty { null },
        supportingInformation = model.supportingInformation.ifEmpty { null },
      )
  }
}
