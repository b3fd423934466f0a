/*
 * Converts a SupplyDelivery resource to and from a flat serializable shape. Each primitive field
 * is split into a value property and an underscore-prefixed Element property: fromModel fills both
 * from one model field, and toModel joins them again. List fields are null here when empty and
 * become empty lists in the model, so an empty list round-trips as an omitted property. Nested
 * values such as Reference, CodeableConcept and Meta pass through unchanged in both directions.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.SupplyDelivery
import dev.ohs.fhir.model.r4.Uri
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a decoded input that lacks a field leaves it null instead of
 * failing.
 */
@Serializable
internal data class SupplyDeliverySurrogate(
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
  var basedOn: List<Reference>? = null,
  var partOf: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var patient: Reference? = null,
  var type: CodeableConcept? = null,
  var suppliedItem: SupplyDelivery.SuppliedItem? = null,
  var occurrence: SupplyDelivery.Occurrence? = null,
  var supplier: Reference? = null,
  var destination: Reference? = null,
  var receiver: List<Reference>? = null,
) {
  /**
   * Rebuilds the model. Status is converted only when its code string is present, so a _status
   * Element without a status value is not carried over. implicitRules and language pass both
   * halves to their of factories.
   */
  fun toModel(): SupplyDelivery = SupplyDelivery(
    id = id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    basedOn = basedOn.orEmpty(),
    partOf = partOf.orEmpty(),
    status = status?.let { Enumeration.of(SupplyDelivery.SupplyDeliveryStatus.fromCode(it), _status) },
    patient = patient,
    type = type,
    suppliedItem = suppliedItem,
    occurrence = occurrence,
    supplier = supplier,
    destination = destination,
    receiver = receiver.orEmpty(),
  )

  companion object {
    // Reads the value and the Element of each primitive from the same model field. For status, the
    // value is the enum's code, so a completed delivery gives status "completed". takeIf turns
    // each empty list into null.
    fun fromModel(model: SupplyDelivery): SupplyDeliverySurrogate = SupplyDeliverySurrogate(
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
      basedOn = model.basedOn.takeIf { it.isNotEmpty() },
      partOf = model.partOf.takeIf { it.isNotEmpty() },
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      patient = model.patient,
      type = model.type,
      suppliedItem = model.suppliedItem,
      occurrence = model.occurrence,
      supplier = model.supplier,
      destination = model.destination,
      receiver = model.receiver.takeIf { it.isNotEmpty() },
    )
  }
}
