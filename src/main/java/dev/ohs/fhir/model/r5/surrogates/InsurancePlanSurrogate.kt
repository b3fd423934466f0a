package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.ExtendedContactDetail
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.InsurancePlan
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Period
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable

/**
 * Details of a Health Insurance product/plan provided by an organization.
 */
@Serializable
internal data class InsurancePlanSurrogate(
  /**
   * The logical id of the resource, as used in the URL for the resource. Once assigned, this value never changes.
   */
  var id: String? = null,
  /**
   * The metadata about the resource. This is content that is maintained by the infrastructure. Changes to the content might not always be associated with version changes to the resource.
   */
  var meta: Meta? = null,
  /**
   * A reference to a set of rules that were followed when the resource was constructed, and which must be understood when processing the content. Often, this is a reference to an implementation guide that defines the special rules along with other profiles etc.
   */
  var implicitRules: String? = null,
  /**
   * Extensions for implicitRules
   */
  var _implicitRules: Element? = null,
  /**
   * The base language in which the resource is written.
   */
  var language: String? = null,
  /**
   * Extensions for language
   */
  var _language: Element? = null,
  /**
   * A human-readable narrative that contains a summary of the resource and can be used to represent the content of the resource to a human. The narrative need not encode all the structured data, but is required to contain sufficient detail to make it "clinically safe" for a human to just read the narrative. Resource definitions may define what content should be represented in the narrative to ensure clinical safety.
   */
  var text: Narrative? = null,
  /**
   * These resources do not have an independent existence apart from the resource that contains them - they cannot be identified independently, and nor can they have their own independent transaction scope.
   */
  var contained: List<Resource>? = null,
  /**
   * An Extension
   */
  var extension: List<Extension>? = null,
  /**
   * Extensions that cannot be ignored.
   */
  var modifierExtension: List<Extension>? = null,
  /**
   * Business identifier.
   */
  var identifier: List<Identifier>? = null,
  /**
   * The current state of the health insurance product.
   */
  var status: String? = null,
  /**
   * Extensions for status
   */
  var _status: Element? = null,
  /**
   * The kind of health insurance product.
   */
  var type: List<CodeableConcept>? = null,
  /**
   * Official name.
   */
  var name: String? = null,
  /**
   * Extensions for name
   */
  var _name: Element? = null,
  /**
   * Alternate names.
   */
  var alias: List<String?>? = null,
  /**
   * Extensions for alias
   */
  var _alias: List<Element?>? = null,
  /**
   * The period of time that the health insurance product is available.
   */
  var period: Period? = null,
  /**
   * The organization that markets this health insurance product.
   */
  var ownedBy: Reference? = null,
  /**
   * The organization responsible for the administration of the health insurance product.
   */
  var administeredBy: Reference? = null,
  /**
   * Where the product applies.
   */
  var coverageArea: List<Reference>? = null,
  /**
   * Contact for the product.
   */
  var contact: List<ExtendedContactDetail>? = null,
  /**
   * Technical endpoint.
   */
  var endpoint: List<Reference>? = null,
  /**
   * What networks are Included.
   */
  var network: List<Reference>? = null,
  /**
   * Coverage details.
   */
  var coverage: List<InsurancePlan.Coverage>? = null,
  /**
   * Plan details.
   */
  var plan: List<InsurancePlan.Plan>? = null,
) {
  /**
   * Rebuilds the model by joining each primitive value with its matching underscore extension
   * element. Lists that are null here become empty lists. The status enumeration is built only
   * when the status string is present, so a _status with no status is dropped.
   */
  fun toModel(): InsurancePlan =
    InsurancePlan(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained ?: listOf(),
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      identifier = identifier ?: listOf(),
      status = status?.let { Enumeration.of(value = PublicationStatus.fromCode(it), element = _status) },
      type = type ?: listOf(),
      name = dev.ohs.fhir.model.r5.String.of(value = name, element = _name),
      alias =
        if (alias == null && _alias == null) {
          // No alias values and no alias extensions give an empty list. When both lists are
          // present, zip stops at the shorter one, so extra entries on the longer side are
          // dropped. Each pair must yield a non-null element, or the !! throws.
          listOf()
        } else {
          // A missing side is padded with nulls so values and extensions pair up by position
          (alias ?: List(_alias!!.size) { null })
            .zip(_alias ?: List(alias!!.size) { null })
            .map { (il_s, il_ext) ->
              dev.ohs.fhir.model.r5.String.of(
                value = il_s,
                element = il_ext,
              )!!
            }
            .toList()
        },
      period = period,
      ownedBy = ownedBy,
      administeredBy = administeredBy,
      coverageArea = coverageArea ?: listOf(),
      contact = contact ?: listOf(),
      endpoint = endpoint ?: listOf(),
      network = network ?: listOf(),
      coverage = coverage ?: listOf(),
      plan = plan ?: listOf(),
    )

  /**
   * The model holds lists that are never null and primitives that carry their own extensions. This
   * surrogate keeps the value and its extension as separate nullable fields, and these two
   * functions convert between the forms.
   */
  companion object {
    // Builds the surrogate from the model. Each empty model list is stored as null. The alias
    // values and alias extensions are split into two parallel lists. Each list is set to null only
    // when all of its entries are null. Null extension slots are filled with an empty Element() so
    // both lists keep one entry per alias. For example, aliases ("A", no ext) and (no value, ext
    // e) give alias ["A", null] and _alias [Element(), e].
    fun fromModel(model: InsurancePlan): InsurancePlanSurrogate =
      InsurancePlanSurrogate(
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
        status = model.status?.value?.code,
        _status = model.status?.toElement(),
        type = model.type.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        alias = model.alias.map { it.value }.toList().takeUnless { it.all { it == null } },
        _alias = model.alias.map { it.toElement() }.takeUnless { it.all { it == null } }?.map { it ?: Element() }?.toList(),
        period = model.period,
        ownedBy = model.ownedBy,
        administeredBy = model.administeredBy,
        coverageArea = model.coverageArea.takeIf { it.isNotEmpty() },
        contact = model.contact.takeIf { it.isNotEmpty() },
        endpoint = model.endpoint.takeIf { it.isNotEmpty() },
        network = model.network.takeIf { it.isNotEmpty() },
        coverage = model.coverage.takeIf { it.isNotEmpty() },
        plan = model.plan.takeIf { it.isNotEmpty() },
      )
  }
}
