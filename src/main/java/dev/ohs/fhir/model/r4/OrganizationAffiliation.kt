package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.OrganizationAffiliationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines an affiliation/assotiation/relationship between 2 distinct organizations, that is not a
 * part-of relationship/sub-division relationship.
 *
 * @property id Logical id of this artifact.
 *
 * @property meta Metadata about the resource. This is content that is maintained by the
 *   infrastructure. Changes to the content may not always be associated with version changes to the
 *   resource.
 *
 * @property implicitRules A reference to a set of rules that were followed when the resource was
 *   constructed, and which must be understood when processing the content. Often, this is a
 *   reference to an on the web profile, but it can also be a reference to a custom profile or even
 *   a [CapabilityStatement][CapabilityStatement] that expounds what the system can actually do.
 *
 * @property language The base language in which the resource is written.
 *
 * @property text A human-readable narrative that contains a summary of the resource and can be used
 *   to represent the content of the resource to a human. The narrative need not encode all the
 *   structured data, but is required to contain sufficient detail to make it "clinically safe" for
 *   a human to just read the narrative. Resource definitions may define what content should be
 *   represented in the narrative to ensure clinical safety.
 *
 * @property contained These resources do not have an independent existence apart from the resource
 *   that contains them - they cannot be identified independently, and nor can they have their own
 *   independent transaction scope.
 *
 * @property extension May be used to represent additional information that is not part of the
 *   basic definition of the resource. To make the use of extensions safe and manageable, there is a
 *   strict set of governance applied to the definition and use of extensions. Though any
 *   implementer can define an extension, there is a set of requirements that SHALL be met as part
 *   of the definition of the extension.
 *
 * @property modifierExtension May be used to represent additional information that is not part of
 *   the basic definition of the resource and that modifies the understanding of the element that
 *   contains it and/or the understanding of the containing element's descendants. Usually
 *   modifier elements provide negation or qualification. To make the use of extensions safe and
 *   manageable, there is a strict set of governance applied to the definition and use of
 *   extensions. Though any implementer is allowed to define an extension, there is a set of
 *   requirements that SHALL be met as part of the definition of the extension. Applications
 *   processing a resource are required to check for modifier extensions. Modifier extensions SHALL
 *   NOT change the meaning of any elements on Resource or DomainResource (including cannot change
 *   the meaning of modifierExtension itself).
 *
 * @property identifier Identifiers for this organization affiliation that are assigned by business
 *   processes and/or used to refer to it when a direct URL reference to the resource itself is not
 *   appropriate (e.g. in CDA documents, or in written / printed documentation).
 *
 * @property active Whether this organization affiliation record is in active use. This element is
 *   labeled as a modifier because it may be used by servers as a status to detect conditions like
 *   entered in error.
 *
 * @property period The period during which the participatingOrganization is affiliated with the
 *   primary organization.
 *
 * @property organization Organization where the role is available (primary organization/has
 *   members).
 *
 * @property participatingOrganization The Participating Organization provides/performs the role(s)
 *   defined by the code to the Primary Organization (e.g. providing services or is a member of).
 *
 * @property network Health insurance provider network in which the participatingOrganization
 *   provides the role's services (if defined) at the indicated locations (if defined).
 *
 * @property code Definition of the role the participatingOrganization plays in the association.
 *
 * @property specialty Specific specialty of the participatingOrganization in the context of the
 *   role.
 *
 * @property location The location(s) at which the role occurs.
 *
 * @property healthcareService Healthcare services provided through the role.
 *
 * @property telecom Contact details at the participatingOrganization relevant to this Affiliation.
 *
 * @property endpoint Technical endpoints providing access to services operated for the specific
 *   healthcare services defined for this Affiliation.
 */
@Serializable(with = OrganizationAffiliationSerializer::class)
@SerialName("OrganizationAffiliation")
data class OrganizationAffiliation(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: kotlin.collections.List<Resource> = emptyList(),
  override val extension: kotlin.collections.List<Extension> = emptyList(),
  override val modifierExtension: kotlin.collections.List<Extension> = emptyList(),
  val identifier: kotlin.collections.List<Identifier> = emptyList(),
  val active: Boolean? = null,
  val period: Period? = null,
  val organization: Reference? = null,
  val participatingOrganization: Reference? = null,
  val network: kotlin.collections.List<Reference> = emptyList(),
  val code: kotlin.collections.List<CodeableConcept> = emptyList(),
  val specialty: kotlin.collections.List<CodeableConcept> = emptyList(),
  val location: kotlin.collections.List<Reference> = emptyList(),
  val healthcareService: kotlin.collections.List<Reference> = emptyList(),
  val telecom: kotlin.collections.List<ContactPoint> = emptyList(),
  val endpoint: kotlin.collections.List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Mutable counterpart of OrganizationAffiliation. Nested elements are held as their own
   * builders, so a deep field can be edited in place before build() turns the whole tree back into
   * immutable values.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * List fields start empty rather than null, matching the empty-list defaults of the data
     * class, so build() never has to handle a missing list.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    /**
     * Boolean here is this package's type with its own Builder, not kotlin.Boolean; same-package
     * declarations take precedence over default imports.
     */
    var active: Boolean.Builder? = null
    var period: Period.Builder? = null
    var organization: Reference.Builder? = null
    var participatingOrganization: Reference.Builder? = null
    var network: MutableList<Reference.Builder> = mutableListOf()
    var code: MutableList<CodeableConcept.Builder> = mutableListOf()
    var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    var location: MutableList<Reference.Builder> = mutableListOf()
    var healthcareService: MutableList<Reference.Builder> = mutableListOf()
    var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
    var endpoint: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Builds every nested builder recursively. A null single-valued builder gives a null field and
     * an empty list gives an empty list. Entry order is kept as map preserves it. If any nested
     * build() throws, no OrganizationAffiliation is produced.
     */
    override fun build() =
      OrganizationAffiliation(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        active = active?.build(),
        period = period?.build(),
        organization = organization?.build(),
        participatingOrganization = participatingOrganization?.build(),
        network = network.map { it.build() },
        code = code.map { it.build() },
        specialty = specialty.map { it.build() },
        location = location.map { it.build() },
        healthcareService = healthcareService.map { it.build() },
        telecom = telecom.map { it.build() },
        endpoint = endpoint.map { it.build() },
      )
  }

  /**
   * Gives a builder holding every field of this instance, so toBuilder().build() carries all
   * twenty fields across. A field added to the constructor but not copied here would be silently
   * dropped on that round trip.
   */
  override fun toBuilder(): Builder {
    return Builder().also { b ->
      b.id = id
      b.meta = meta?.toBuilder()
      b.implicitRules = implicitRules?.toBuilder()
      b.language = language?.toBuilder()
      b.text = text?.toBuilder()
      // map plus toMutableList gives the builder a new list, so adding or removing entries on the
      // builder leaves this instance's list unchanged.
      b.contained = contained.map { it.toBuilder() }.toMutableList()
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier.map { it.toBuilder() }.toMutableList()
      b.active = active?.toBuilder()
      b.period = period?.toBuilder()
      b.organization = organization?.toBuilder()
      b.participatingOrganization = participatingOrganization?.toBuilder()
      b.network = network.map { it.toBuilder() }.toMutableList()
      b.code = code.map { it.toBuilder() }.toMutableList()
      b.specialty = specialty.map { it.toBuilder() }.toMutableList()
      b.location = location.map { it.toBuilder() }.toMutableList()
      b.healthcareService = healthcareService.map { it.toBuilder() }.toMutableList()
      b.telecom = telecom.map { it.toBuilder() }.toMutableList()
      b.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
    }
  }

  companion object {
  }
}
