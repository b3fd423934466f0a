/*
 * Models a Schedule resource as an immutable data class and pairs it with a mutable Builder. Only
 * actor is required; every other list defaults to empty and every other single value to null.
 * toBuilder turns each field into its builder counterpart, and Builder.build turns it back, so
 * changes are made by copying into a builder, editing it and building again. Serialization goes
 * through ScheduleSerializer rather than a plugin-generated serializer.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.ScheduleSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable(with = ScheduleSerializer::class)
@SerialName("Schedule")
public data class Schedule(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val active: Boolean? = null,
  public val serviceCategory: List<CodeableConcept> = emptyList(),
  public val serviceType: List<CodeableConcept> = emptyList(),
  public val specialty: List<CodeableConcept> = emptyList(),
  public val actor: List<Reference>,
  public val planningHorizon: Period? = null,
  public val comment: String? = null,
) : DomainResource() {
  /**
   * actor goes to the constructor because Builder has no default for it. Each element goes through
   * its own toBuilder, and lists are mapped into new MutableLists, so editing the builder leaves
   * this Schedule untouched.
   */
  public override fun toBuilder(): Builder =
    Builder(actor.map { elem -> elem.toBuilder() }.toMutableList()).apply {
      // id is a plain kotlin.String and is copied as is; every other field is converted to a
      // builder.
      id = this@Schedule.id
      meta = this@Schedule.meta?.toBuilder()
      implicitRules = this@Schedule.implicitRules?.toBuilder()
      language = this@Schedule.language?.toBuilder()
      text = this@Schedule.text?.toBuilder()
      contained = this@Schedule.contained.map { elem -> elem.toBuilder() }.toMutableList()
      extension = this@Schedule.extension.map { elem -> elem.toBuilder() }.toMutableList()
      modifierExtension =
        this@Schedule.modifierExtension.map { elem -> elem.toBuilder() }.toMutableList()
      identifier = this@Schedule.identifier.map { elem -> elem.toBuilder() }.toMutableList()
      // Here Boolean and String are this package's model types, which have builders, not
      // kotlin.Boolean or kotlin.String.
      active = this@Schedule.active?.toBuilder()
      serviceCategory = this@Schedule.serviceCategory.map { elem -> elem.toBuilder() }.toMutableList()
      serviceType = this@Schedule.serviceType.map { elem -> elem.toBuilder() }.toMutableList()
      specialty = this@Schedule.specialty.map { elem -> elem.toBuilder() }.toMutableList()
      planningHorizon = this@Schedule.planningHorizon?.toBuilder()
      comment = this@Schedule.comment?.toBuilder()
    }

  /**
   * Other fields start as null or empty, matching Schedule's defaults. So
   * Builder(mutableListOf()).build() yields a Schedule with every default and an empty actor list.
   */
  public class Builder(
    public var actor: MutableList<Reference.Builder>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var active: Boolean.Builder? = null

    public var serviceCategory: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var serviceType: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var specialty: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var planningHorizon: Period.Builder? = null

    public var comment: String.Builder? = null

    /**
     * Each call builds fresh lists and nested objects, so one builder can be built several times.
     * Later edits to the builder do not reach Schedules built earlier.
     */
    public override fun build(): Schedule = Schedule(
      id = this.id,
      meta = this.meta?.build(),
      implicitRules = this.implicitRules?.build(),
      language = this.language?.build(),
      text = this.text?.build(),
      contained = this.contained.map { elem -> elem.build() },
      extension = this.extension.map { elem -> elem.build() },
      modifierExtension = this.modifierExtension.map { elem -> elem.build() },
      identifier = this.identifier.map { elem -> elem.build() },
      active = this.active?.build(),
      serviceCategory = this.serviceCategory.map { elem -> elem.build() },
      serviceType = this.serviceType.map { elem -> elem.build() },
      specialty = this.specialty.map { elem -> elem.build() },
      actor = this.actor.map { elem -> elem.build() },
      planningHorizon = this.planningHorizon?.build(),
      comment = this.comment?.build(),
    )
  }

  public companion object {
  }
}
