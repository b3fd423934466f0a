/*
 * Models an organization record as a read-only data class plus a mutable Builder, with toBuilder
 * and build converting between the two. toBuilder turns each nested value, including the model's
 * own Boolean and String types, into its builder, and build turns each one back. The constructor,
 * both methods and the Builder's properties must therefore list the same fields. Apart from the
 * plain id, Qualification entries are the only values carried across unconverted.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.OrganizationQualificationSerializer
import dev.ohs.fhir.model.r5.serializers.OrganizationSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = OrganizationSerializer::class)
data class Organization(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val active: Boolean? = null,
  val type: List<CodeableConcept> = emptyList(),
  val name: String? = null,
  val alias: List<String> = emptyList(),
  val description: Markdown? = null,
  val contact: List<ExtendedContactDetail> = emptyList(),
  val partOf: Reference? = null,
  val endpoint: List<Reference> = emptyList(),
  val qualification: List<Organization.Qualification> = emptyList(),
) : DomainResource() {
  /**
   * Absent optional values stay null rather than becoming empty builders, and each list is rebuilt
   * element by element into a new MutableList.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // active is the model's Boolean type, not kotlin.Boolean, which is why it has a toBuilder
      // call and a Boolean.Builder slot.
      it.active = active?.toBuilder()
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.alias = alias.map { item -> item.toBuilder() }.toMutableList()
      it.description = description?.toBuilder()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.partOf = partOf?.toBuilder()
      it.endpoint = endpoint.map { item -> item.toBuilder() }.toMutableList()
      // Qualification has no builder, so the builder keeps the same Qualification values in a new
      // list, and build copies them out again with toList.
      it.qualification = qualification.toMutableList()
    }

  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var active: Boolean.Builder? = null
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    /**
     * String here resolves to the model type with its own Builder; only id uses kotlin.String.
     */
    var name: String.Builder? = null
    var alias: MutableList<String.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var contact: MutableList<ExtendedContactDetail.Builder> = mutableListOf()
    var partOf: Reference.Builder? = null
    var endpoint: MutableList<Reference.Builder> = mutableListOf()
    var qualification: MutableList<Organization.Qualification> = mutableListOf()

    /**
     * Every list is built into a new list, so edits made to the builder's lists after this call do
     * not reach an Organization already built.
     */
    override fun build(): Organization =
      Organization(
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
        type = type.map { it.build() },
        name = name?.build(),
        alias = alias.map { it.build() },
        description = description?.build(),
        contact = contact.map { it.build() },
        partOf = partOf?.build(),
        endpoint = endpoint.map { it.build() },
        qualification = qualification.toList(),
      )
  }

  /**
   * A qualification cannot be constructed without a code because that property has no default;
   * identifier, period and issuer are optional.
   */
  @Serializable(with = OrganizationQualificationSerializer::class)
  data class Qualification(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val code: CodeableConcept,
    val period: Period? = null,
    val issuer: Reference? = null,
  ) : BackboneElement()
}
