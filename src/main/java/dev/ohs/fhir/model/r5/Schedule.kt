/*
 * Holds one schedule resource as an immutable value and converts it to and from a mutable Builder.
 * toBuilder turns every nested model value into that value's own builder, and Builder.build turns
 * each one back, so a change is made by calling toBuilder, editing the builder, then calling
 * build. Every property is optional: scalars default to null and repeated properties default to
 * empty lists. JSON handling goes through ScheduleSerializer, named in the annotation, and not
 * through generated code.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ScheduleSerializer
import kotlinx.serialization.Serializable
import kotlin.collections.List

@Serializable(with = ScheduleSerializer::class)
data class Schedule(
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
  val serviceCategory: List<CodeableConcept> = emptyList(),
  val serviceType: List<CodeableReference> = emptyList(),
  val specialty: List<CodeableConcept> = emptyList(),
  val name: String? = null,
  val actor: List<Reference> = emptyList(),
  val planningHorizon: Period? = null,
  val comment: Markdown? = null,
) : DomainResource() {
  /**
   * Builds the editable form field by field. Each nullable single value goes through its own
   * toBuilder only when it is present, and each list is mapped item by item into a new
   * MutableList. The id is a plain kotlin.String and is assigned directly. A property added to
   * Schedule needs a line here and a line in Builder.build, or it is lost on the round trip.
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
      it.active = active?.toBuilder()
      it.serviceCategory = serviceCategory.map { item -> item.toBuilder() }.toMutableList()
      it.serviceType = serviceType.map { item -> item.toBuilder() }.toMutableList()
      it.specialty = specialty.map { item -> item.toBuilder() }.toMutableList()
      it.name = name?.toBuilder()
      it.actor = actor.map { item -> item.toBuilder() }.toMutableList()
      it.planningHorizon = planningHorizon?.toBuilder()
      it.comment = comment?.toBuilder()
    }

  /**
   * Has a no-argument constructor because Schedule has no required properties, so an empty
   * Builder().build() is a valid Schedule.
   */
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
    var serviceCategory: MutableList<CodeableConcept.Builder> = mutableListOf()
    var serviceType: MutableList<CodeableReference.Builder> = mutableListOf()
    var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()
    var name: String.Builder? = null
    var actor: MutableList<Reference.Builder> = mutableListOf()
    var planningHorizon: Period.Builder? = null
    var comment: Markdown.Builder? = null

    /**
     * Builds each nested builder present, leaving nulls as null, and maps each list back into a
     * read-only List. The builder's lists are never handed to the result, so later edits to this
     * builder do not reach a Schedule that has already been built.
     */
    override fun build(): Schedule =
      Schedule(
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
        serviceCategory = serviceCategory.map { it.build() },
        serviceType = serviceType.map { it.build() },
        specialty = specialty.map { it.build() },
        name = name?.build(),
        actor = actor.map { it.build() },
        planningHorizon = planningHorizon?.build(),
        comment = comment?.build(),
      )
  }
}
