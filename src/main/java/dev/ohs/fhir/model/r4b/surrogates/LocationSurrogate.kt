/*
 * Maps a Location resource to and from a serializable surrogate. Each primitive field is split
 * into a raw value and an underscore-prefixed Element, the way FHIR JSON carries a primitive's id
 * and extensions beside its value. toModel rebuilds each typed primitive with its of factory and
 * turns null lists into empty ones. fromModel does the reverse: it splits each primitive through
 * value and toElement and stores empty lists as null. Nested types such as Position, Address and
 * HoursOfOperation are carried as model objects, not converted here.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Address
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Coding
import dev.ohs.fhir.model.r4b.ContactPoint
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Location
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * Holds Location fields in the shape the serializer reads and writes. Every property is nullable
 * with a null default, so input that lacks any property still decodes. status and mode travel as
 * plain code strings. They become Enumeration values through fromCode only when the code is
 * present, so toModel drops a lone _status or _mode that has no code.
 */
@Serializable
data class LocationSurrogate(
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
  var status: String? = null,
  var _status: Element? = null,
  var operationalStatus: Coding? = null,
  var name: String? = null,
  var _name: Element? = null,
  var alias: List<String?>? = null,
  var _alias: List<Element?>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var mode: String? = null,
  var _mode: Element? = null,
  var type: List<CodeableConcept>? = null,
  var telecom: List<ContactPoint>? = null,
  var address: Address? = null,
  var physicalType: CodeableConcept? = null,
  var position: Location.Position? = null,
  var managingOrganization: Reference? = null,
  var partOf: Reference? = null,
  var hoursOfOperation: List<Location.HoursOfOperation>? = null,
  var availabilityExceptions: String? = null,
  var _availabilityExceptions: Element? = null,
  var endpoint: List<Reference>? = null,
) {
  /**
   * Rebuilds alias by pairing values with Elements by index. When one list is null, it is replaced
   * by a list of nulls as long as the other list. zip then stops at the shorter list, and
   * mapNotNull drops any pair for which String.of returns null. For example, alias ["a", "b"] with
   * _alias null gives the pairs ("a", null) and ("b", null); with both lists null the result is an
   * empty list.
   */
  fun toModel(): Location = Location(
    id = this@LocationSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    status = status?.let { Enumeration.of(Location.LocationStatus.fromCode(it), _status) },
    operationalStatus = operationalStatus,
    name = dev.ohs.fhir.model.r4b.String.of(name, _name),
    alias = if (alias == null && _alias == null) emptyList() else (alias ?: List(_alias!!.size) { null }).zip(_alias ?: List(alias!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4b.String.of(v, e) },
    description = dev.ohs.fhir.model.r4b.String.of(description, _description),
    mode = mode?.let { Enumeration.of(Location.LocationMode.fromCode(it), _mode) },
    type = type.orEmpty(),
    telecom = telecom.orEmpty(),
    address = address,
    physicalType = physicalType,
    position = position,
    managingOrganization = managingOrganization,
    partOf = partOf,
    hoursOfOperation = hoursOfOperation.orEmpty(),
    availabilityExceptions = dev.ohs.fhir.model.r4b.String.of(availabilityExceptions, _availabilityExceptions),
    endpoint = endpoint.orEmpty(),
  )

  companion object {
    // Splits alias into parallel value and Element lists of the same length, so positions stay
    // aligned for the zip in toModel. Each list is set to null when all its entries are null, so
    // aliases with no Element parts write no _alias. Other lists are stored as null when empty,
    // and toModel maps them back with orEmpty.
    fun fromModel(model: Location): LocationSurrogate = LocationSurrogate(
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
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      operationalStatus = model.operationalStatus,
      name = model.name?.value,
      _name = model.name?.toElement(),
      alias = model.alias.map { it.value }.takeIf { l -> l.any { it != null } },
      _alias = model.alias.map { it.toElement() }.takeIf { l -> l.any { it != null } },
      description = model.description?.value,
      _description = model.description?.toElement(),
      mode = model.mode?.value?.code,
      _mode = model.mode?.toElement(),
      type = model.type.ifEmpty { null },
      telecom = model.telecom.ifEmpty { null },
      address = model.address,
      physicalType = model.physicalType,
      position = model.position,
      managingOrganization = model.managingOrganization,
      partOf = model.partOf,
      hoursOfOperation = model.hoursOfOperation.ifEmpty { null },
      availabilityExceptions = model.availabilityExceptions?.value,
      _availabilityExceptions = model.availabilityExceptions?.toElement(),
      endpoint = model.endpoint.ifEmpty { null },
    )
  }
}
