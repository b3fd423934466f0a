/*
 * Converts a StructureMap model to and from a flat serializable shape in which each primitive
 * field is split into a raw value and an underscore-prefixed Element holding that primitive's
 * element data. Deserialization fills the surrogate's nullable vars, and toModel then wraps each
 * value/element pair back into its typed primitive. fromModel does the reverse, so the same
 * surrogate carries data in both directions. Empty lists in the model become null fields in the
 * surrogate, and null fields become empty lists on the way back.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Canonical
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.ContactDetail
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.StructureMap
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.terminologies.PublicationStatus
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serializable surrogate for [StructureMap], holding each primitive value apart from its
 * element data.
 */
@Serializable
public data class StructureMapSurrogate(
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
  var url: String? = null,
  var _url: Element? = null,
  var identifier: List<Identifier>? = null,
  var version: String? = null,
  var _version: Element? = null,
  var name: String? = null,
  var _name: Element? = null,
  var title: String? = null,
  var _title: Element? = null,
  var status: String? = null,
  var _status: Element? = null,
  var experimental: Boolean? = null,
  var _experimental: Element? = null,
  var date: String? = null,
  var _date: Element? = null,
  var publisher: String? = null,
  var _publisher: Element? = null,
  var contact: List<ContactDetail>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var useContext: List<UsageContext>? = null,
  var jurisdiction: List<CodeableConcept>? = null,
  var purpose: String? = null,
  var _purpose: Element? = null,
  var copyright: String? = null,
  var _copyright: Element? = null,
  var structure: List<StructureMap.Structure>? = null,
  @SerialName("import") var import: List<String?>? = null,
  var _import: List<Element?>? = null,
  var group: List<StructureMap.Group>? = null,
) {
  /**
   * Rebuilds the model field by field in constructor order, substituting an empty list for each
   * null list. The url, name and status fields are required: a null status fails at status!!, and
   * a null result when wrapping url or name fails at the !! on that line, so input lacking these
   * throws NullPointerException instead of producing a partial model. The date string goes through
   * FhirDateTime.fromString before being paired with its element.
   */
  public fun toModel(): StructureMap = StructureMap(
    id,
    meta,
    Uri.of(implicitRules, _implicitRules),
    Code.of(language, _language),
    text,
    contained ?: emptyList(),
    extension ?: emptyList(),
    modifierExtension ?: emptyList(),
    Uri.of(url, _url)!!,
    identifier ?: emptyList(),
    dev.ohs.fhir.model.r4b.String.of(version, _version),
    dev.ohs.fhir.model.r4b.String.of(name, _name)!!,
    dev.ohs.fhir.model.r4b.String.of(title, _title),
    Enumeration.of<PublicationStatus>(PublicationStatus.fromCode(status!!), _status),
    dev.ohs.fhir.model.r4b.Boolean.of(experimental, _experimental),
    DateTime.of(FhirDateTime.fromString(date), _date),
    dev.ohs.fhir.model.r4b.String.of(publisher, _publisher),
    contact ?: emptyList(),
    Markdown.of(description, _description),
    useContext ?: emptyList(),
    jurisdiction ?: emptyList(),
    Markdown.of(purpose, _purpose),
    Markdown.of(copyright, _copyright),
    structure ?: emptyList(),
    if (import == null && _import == null) {
        // Only when neither the values nor their elements were supplied does import become an
        // empty list; if either side is present, the branch below builds one Canonical per index.
        // When both sides are present, zip stops at the shorter list, so extra entries on the
        // longer side are dropped.
        emptyList()
    } else {
      // A missing side is padded with nulls so values and elements pair up by index
      (import ?: List<String?>(_import!!.size) { null }).zip(_import ?: List<Element?>(import!!.size) { null }).map { (value, element) ->
          Canonical.of(value, element)!!
      }
    },
    group ?: emptyList()
  )

  /**
   * Holds the model-to-surrogate direction, so it can be called without an existing surrogate
   * instance.
   */
  public companion object {
    // Splits each primitive into value and toElement(), reading optional fields through ?. so that
    // absent primitives leave both halves null. Each empty list is stored as null via takeUnless.
    // For import, each half is kept only if at least one entry is non-null. In the kept element
    // list, null entries become Element() so indexes still line up with the values. For example,
    // two imports where only the second has element data give _import = [Element(), thatElement].
    public fun fromModel(model: StructureMap): StructureMapSurrogate = StructureMapSurrogate(
      model.id,
      model.meta,
      model.implicitRules?.value,
      model.implicitRules?.toElement(),
      model.language?.value,
      model.language?.toElement(),
      model.text,
      model.contained.takeUnless { it.isEmpty() },
      model.extension.takeUnless { it.isEmpty() },
      model.modifierExtension.takeUnless { it.isEmpty() },
      model.url.value,
      model.url.toElement(),
      model.identifier.takeUnless { it.isEmpty() },
      model.version?.value,
      model.version?.toElement(),
      model.name.value,
      model.name.toElement(),
      model.title?.value,
      model.title?.toElement(),
      model.status.value?.code,
      model.status.toElement(),
      model.experimental?.value,
      model.experimental?.toElement(),
      model.date?.value?.toString(),
      model.date?.toElement(),
      model.publisher?.value,
      model.publisher?.toElement(),
      model.contact.takeUnless { it.isEmpty() },
      model.description?.value,
      model.description?.toElement(),
      model.useContext.takeUnless { it.isEmpty() },
      model.jurisdiction.takeUnless { it.isEmpty() },
      model.purpose?.value,
      model.purpose?.toElement(),
      model.copyright?.value,
      model.copyright?.toElement(),
      model.structure.takeUnless { it.isEmpty() },
      model.import.map { it.value }.let { if (it.any { it != null }) it else null },
      model.import.map { it.toElement() }.let { if (it.any { it != null }) it else null }?.map { it ?: Element() },
      model.group.takeUnless { it.isEmpty() }
    )
  }
}
