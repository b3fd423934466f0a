/*
 * Converts a ChargeItemDefinition between its model form and a flat @Serializable shape in which
 * each primitive is split into a raw value and an underscore-prefixed Element twin carrying that
 * primitive's id and extensions. toModel joins each value with its twin through the matching
 * type's of() factory, and the companion fromModel splits them apart again by reading value and
 * calling toElement(). Repeated primitives travel as two parallel lists matched by index, so both
 * directions must keep their positions aligned. Empty model lists become null in the surrogate,
 * and null surrogate lists become empty lists when turned back into the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.ChargeItemDefinition
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactDetail
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.UsageContext
import dev.ohs.fhir.model.r5.serializers.ChargeItemDefinitionApplicabilitySerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemDefinitionPropertyGroupSerializer
import dev.ohs.fhir.model.r5.serializers.ChargeItemDefinitionVersionAlgorithmSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactDetailSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.UsageContextSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

@Serializable
internal data class ChargeItemDefinitionSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  @Serializable(with = ChargeItemDefinitionVersionAlgorithmSerializer::class)
  var versionAlgorithm: ChargeItemDefinition.VersionAlgorithm? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var derivedFromUri: List<String?>? = null,
  var _derivedFromUri: List<Element?>? = null,
  var partOf: List<String?>? = null,
  var _partOf: List<Element?>? = null,
  var replaces: List<String?>? = null,
  var _replaces: List<Element?>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<@Serializable(with = ContactDetailSerializer::class) ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var jurisdiction: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var copyrightLabel: String? = null,
  var _copyrightLabel: Element? = null,
  var approvalDate: String? = null,
  var _approvalDate: Element? = null,
  var lastReviewDate: String? = null,
  var _lastReviewDate: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var code: CodeableConcept? = null,
  var instance: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var applicability:
    List<@Serializable(with = ChargeItemDefinitionApplicabilitySerializer::class) ChargeItemDefinition.Applicability>? =
    null,
  var propertyGroup:
    List<@Serializable(with = ChargeItemDefinitionPropertyGroupSerializer::class) ChargeItemDefinition.PropertyGroup>? =
    null,
) {
  // Builds the model by pairing each value with its twin. Scalar lists fall back to empty through
  // orEmpty. status is the only field forced with !!, so a surrogate without status throws
  // NullPointerException here. The date strings are parsed by FhirDateTime.fromString and
  // FhirDate.fromString before they are wrapped.
  fun toModel(): ChargeItemDefinition =
    ChargeItemDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      url = Uri.of(url, _url),
      identifier = identifier.orEmpty(),
      version = dev.ohs.fhir.model.r5.String.of(version, _version),
      versionAlgorithm = versionAlgorithm,
      name = dev.ohs.fhir.model.r5.String.of(name, _name),
      title = dev.ohs.fhir.model.r5.String.of(title, _title),
      // Values and their extension elements are paired by position; a missing side is padded with nulls.
      derivedFromUri =
        if (derivedFromUri == null && _derivedFromUri == null) emptyList()
        else {
          // When only the element list is present, a list of nulls of the same size stands in for
          // the values, so zip still yields one pair per element. For example, two _derivedFromUri
          // entries and no derivedFromUri give valueList = [null, null].
          val valueList = derivedFromUri ?: List(_derivedFromUri!!.size) { null }
          // The !! can only be reached when _derivedFromUri is null. The branch above already
          // handled the case where both lists are null, so derivedFromUri is non-null at that
          // point.
          val elementList = _derivedFromUri ?: List(derivedFromUri!!.size) { null }
          // zip stops at the shorter list, so 3 values with 2 elements yield only 2 entries and
          // the third value is dropped. The !! asserts that Uri.of returns a result for every
          // pair; a pair for which it returns null throws NullPointerException.
          valueList.zip(elementList).map { (value, element) -> Uri.of(value, element)!! }.toList()
        },
      partOf =
        if (partOf == null && _partOf == null) emptyList()
        else {
          // This uses the same padding as derivedFromUri: missing values become nulls sized to
          // _partOf.
          val valueList = partOf ?: List(_partOf!!.size) { null }
          // A missing _partOf becomes nulls sized to partOf, which is non-null here because
          // both-null was handled above.
          val elementList = _partOf ?: List(partOf!!.size) { null }
          // Each pair becomes a Canonical rather than a Uri. Unequal lengths are truncated to the
          // shorter list by zip.
          valueList.zip(elementList).map { (value, element) -> Canonical.of(value, element)!! }.toList()
        },
      replaces =
        if (replaces == null && _replaces == null) emptyList()
        else {
          // This follows the same value-side padding as partOf, sized from _replaces.
          val valueList = replaces ?: List(_replaces!!.size) { null }
          // The element-side padding is sized from replaces, which is guaranteed non-null by the
          // outer check.
          val elementList = _replaces ?: List(replaces!!.size) { null }
          // Each pair becomes a Canonical. A pair that Canonical.of turns into null fails at the
          // !!.
          valueList.zip(elementList).map { (value, element) -> Canonical.of(value, element)!! }.toList()
        },
      status = Enumeration.of(PublicationStatus.fromCode(status!!), _status),
      experimental = dev.ohs.fhir.model.r5.Boolean.of(experimental, _experimental),
      date = DateTime.of(FhirDateTime.fromString(date), _date),
      publisher = dev.ohs.fhir.model.r5.String.of(publisher, _publisher),
      contact = contact.orEmpty(),
      description = Markdown.of(description, _description),
      useContext = useContext.orEmpty(),
      jurisdiction = jurisdiction.orEmpty(),
      purpose = Markdown.of(purpose, _purpose),
      copyright = Markdown.of(copyright, _copyright),
      copyrightLabel = dev.ohs.fhir.model.r5.String.of(copyrightLabel, _copyrightLabel),
      approvalDate = Date.of(FhirDate.fromString(approvalDate), _approvalDate),
      lastReviewDate = Date.of(FhirDate.fromString(lastReviewDate), _lastReviewDate),
      code = code,
      instance = instance.orEmpty(),
      applicability = applicability.orEmpty(),
      propertyGroup = propertyGroup.orEmpty(),
    )

  // The companion holds fromModel, so a surrogate can be built from a model without an existing
  // instance.
  companion object {
    // Produces the inverse of toModel. Each scalar primitive is split into value and toElement(),
    // and each list is turned into null when empty via takeIf. For repeated primitives, a value
    // list survives whenever at least one entry is non-null, and it keeps its null slots, e.g. [a,
    // null] stays [a, null]. status is read without ?. because the model holds it as a non-null
    // field.
    fun fromModel(model: ChargeItemDefinition): ChargeItemDefinitionSurrogate =
      ChargeItemDefinitionSurrogate(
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
        url = model.url?.value,
        _url = model.url?.toElement(),
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        version = model.version?.value,
        _version = model.version?.toElement(),
        versionAlgorithm = model.versionAlgorithm,
        name = model.name?.value,
        _name = model.name?.toElement(),
        title = model.title?.value,
        _title = model.title?.toElement(),
        // Lists holding only nulls are dropped; null elements are replaced by empty ones to keep positions.
        derivedFromUri =
          model.derivedFromUri.map { it.value }.toList().takeIf { valueList -> !valueList.all { it == null } },
        _derivedFromUri =
          model.derivedFromUri.map { it.toElement() }.takeIf { elementList -> !elementList.all { it == null } }?.map {
            // A null Element at a position is replaced by an empty Element(), so the element list
            // keeps the same indexes as the value list. The whole list becomes null only when
            // every entry is null. For example, [null, e] becomes [Element(), e] and [null, null]
            // becomes null.
            it ?: Element()
          }?.toList(),
        partOf = model.partOf.map { it.value }.toList().takeIf { valueList -> !valueList.all { it == null } },
        _partOf =
          model.partOf.map { it.toElement() }.takeIf { elementList -> !elementList.all { it == null } }?.map {
            // This keeps partOf twins aligned by index in the same way, with empty Element()
            // placeholders filling null slots.
            it ?: Element()
          }?.toList(),
        replaces =
          model.replaces.map { it.value }.toList().takeIf { valueList -> !valueList.all { it == null } },
        _replaces =
          model.replaces.map { it.toElement() }.takeIf { elementList -> !elementList.all { it == null } }?.map {
            // This is the same alignment for replaces; without the placeholders, later elements
            // would attach to the wrong values on decoding.
            it ?: Element()
          }?.toList(),
        status = model.status.value?.code,
        _status = model.status.toElement(),
        experimental = model.experimental?.value,
        _experimental = model.experimental?.toElement(),
        date = model.date?.value?.toString(),
        _date = model.date?.toElement(),
        publisher = model.publisher?.value,
        _publisher = model.publisher?.toElement(),
        contact = model.contact.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        useContext = model.useContext.takeIf { it.isNotEmpty() },
        jurisdiction = model.jurisdiction.takeIf { it.isNotEmpty() },
        purpose = model.purpose?.value,
        _purpose = model.purpose?.toElement(),
        copyright = model.copyright?.value,
        _copyright = model.copyright?.toElement(),
        copyrightLabel = model.copyrightLabel?.value,
        _copyrightLabel = model.copyrightLabel?.toElement(),
        approvalDate = model.approvalDate?.value?.toString(),
        _approvalDate = model.approvalDate?.toElement(),
        lastReviewDate = model.lastReviewDate?.value?.toString(),
        _lastReviewDate = model.lastReviewDate?.toElement(),
        code = model.code,
        instance = model.instance.takeIf { it.isNotEmpty() },
        applicability = model.applicability.takeIf { it.isNotEmpty() },
        propertyGroup = model.propertyGroup.takeIf { it.isNotEmpty() },
      )
  }
}
