package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.OrganizationAffiliationSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defines an affiliation/assotiation/relationship between 2 distinct organizations, that is not a
 * part-of relationship/sub-division relationship.
 */
@SerialName("OrganizationAffiliation")
@Serializable(with = OrganizationAffiliationSerializer::class)
data class OrganizationAffiliation(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  /** Business identifiers that are specific to this role. */
  val identifier: List<Identifier> = emptyList(),
  /** Whether this organization affiliation record is in active use. */
  val active: Boolean? = null,
  /** The period during which the participatingOrganization is affiliated with the primary organization. */
  val period: Period? = null,
  /** Organization where the role is available (primary organization/has members). */
  val organization: Reference? = null,
  /** The Participating Organization provides/performs the role(s) defined by the code to the Primary Organization (e.g. providing services or is a member of). */
  val participatingOrganization: Reference? = null,
  /** Health insurance provider network in which the participatingOrganization provides the role's services (if defined) at the indicated locations (if defined). */
  val network: List<Reference> = emptyList(),
  /** Definition of the role the participatingOrganization plays. */
  val code: List<CodeableConcept> = emptyList(),
  /** Specific specialty of the participatingOrganization in the context of the role. */
  val specialty: List<CodeableConcept> = emptyList(),
  /** The location(s) at which the role occurs. */
  val location: List<Reference> = emptyList(),
  /** Healthcare services provided through the role. */
  val healthcareService: List<Reference> = emptyList(),
  /** Contact details at the participatingOrganization relevant to this Affiliation. */
  val telecom: List<ContactPoint> = emptyList(),
  /** Technical endpoints providing access to services operated for the organization/participatingOrganization relevant to this role. */
  val endpoint: List<Reference> = emptyList(),
) : DomainResource() {
  /**
   * Turns every field into its builder form, keeping nulls as null. Each list becomes a fresh
   * mutable list with one builder per element, so a three-item telecom list becomes three
   * ContactPoint builders in a new list.
   */
  override fun toBuilder(): Builder {
    val _builder = Builder()
    _builder.id = id
    _builder.meta = meta?.toBuilder()
    _builder.implicitRules = implicitRules?.toBuilder()
    _builder.language = language?.toBuilder()
    _builder.text = text?.toBuilder()
    // Each contained element turns into a Resource.Builder through its own toBuilder, so nested
    // resources of any subtype round-trip through build().
    _builder.contained = contained.map { it.toBuilder() }.toMutableList()
    _builder.extension = extension.map { it.toBuilder() }.toMutableList()
    _builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    _builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // Boolean here is this package's model type with its own builder, not kotlin.Boolean. That is
    // why it goes through toBuilder, while id is spelled kotlin.String and copied as is.
    _builder.active = active?.toBuilder()
    _builder.period = period?.toBuilder()
    _builder.organization = organization?.toBuilder()
    _builder.participatingOrganization = participatingOrganization?.toBuilder()
    _builder.network = network.map { it.toBuilder() }.toMutableList()
    _builder.code = code.map { it.toBuilder() }.toMutableList()
    _builder.specialty = specialty.map { it.toBuilder() }.toMutableList()
    _builder.`location` = location.map { it.toBuilder() }.toMutableList()
    _builder.healthcareService = healthcareService.map { it.toBuilder() }.toMutableList()
    _builder.telecom = telecom.map { it.toBuilder() }.toMutableList()
    _builder.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
    return _builder
  }

  /**
   * A mutable mirror of every field. Singular values start as null and lists start empty, so
   * build() on a fresh Builder gives an affiliation with no data set.
   */
  class Builder : DomainResource.Builder() {
    var active: Boolean.Builder? = null

    var id: kotlin.String? = null

    var implicitRules: Uri.Builder? = null

    var language: Code.Builder? = null

    var meta: Meta.Builder? = null

    var `organization`: Reference.Builder? = null

    var participatingOrganization: Reference.Builder? = null

    var period: Period.Builder? = null

    var text: Narrative.Builder? = null

    var contained: List<Resource.Builder> = mutableListOf()

    var extension: MutableList<Extension.Builder> = mutableListOf()

    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    /** Business identifiers that are specific to this role. */
    var identifier: List<Identifier.Builder> = mutableListOf()

    /** Health insurance provider network in which the participatingOrganization provides the role's services (if defined) at the indicated locations (if defined). */
    var network: List<Reference.Builder> = mutableListOf()

    /** Definition of the role the participatingOrganization plays. */
    var code: List<CodeableConcept.Builder> = mutableListOf()

    /** Specific specialty of the participatingOrganization in the context of the role. */
    var specialty: List<CodeableConcept.Builder> = mutableListOf()

    /** The location(s) at which the role occurs. */
    var `location`: List<Reference.Builder> = mutableListOf()

    /** Healthcare services provided through the role. */
    var healthcareService: List<Reference.Builder> = mutableListOf()

    /** Contact details at the participatingOrganization relevant to this Affiliation. */
    var telecom: List<ContactPoint.Builder> = mutableListOf()

    /** Technical endpoints providing access to services operated for the organization/participatingOrganization relevant to this role. */
    var endpoint: List<Reference.Builder> = mutableListOf()

    /**
     * Each nested builder is built in turn. A null builder gives a null field and an empty list
     * gives an empty list. Nothing here checks fields against each other, so organization and
     * participatingOrganization may both be null or point to the same target. Each call makes a
     * new instance from the builder's state at that moment.
     */
    override fun build(): OrganizationAffiliation {
      return OrganizationAffiliation(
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
          `location` = `location`.map { it.build() },
          healthcareService = healthcareService.map { it.build() },
          telecom = telecom.map { it.build() },
          endpoint = endpoint.map { it.build() },
      )
    }
  }

  companion object {
    // serializer() returning OrganizationAffiliationSerializer is synthesized by the serialization plugin from the class annotation.
  }
}
