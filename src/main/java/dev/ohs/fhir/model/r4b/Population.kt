/*
 * Holds a population definition as an immutable data class with a mutable Builder for editing.
 * toBuilder turns each nested value into its builder, and Builder.build turns them back, so every
 * edit ends in a new Population. The age choice stays the sealed Age value, which both directions
 * pass along unchanged.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.PopulationAgeSerializer
import dev.ohs.fhir.model.r4b.serializers.PopulationSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** A definition of a set of people that apply to some clinically related context, for example people contraindicated for a certain medication. */
@Serializable(with = PopulationSerializer::class)
data class Population(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val modifierExtension: List<Extension> = emptyList(),
  val age: Population.Age? = null,
  val gender: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val race: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
  val physiologicalCondition: dev.ohs.fhir.model.r4b.CodeableConcept? = null,
) : Element() {
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    // map plus toMutableList gives the builder its own list, so adding or removing entries on the
    // builder leaves this object's list as it was.
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    // Age declares no builder, so the builder and the original share the same sealed value.
    b.age = age
    b.gender = gender?.toBuilder()
    b.race = race?.toBuilder()
    b.physiologicalCondition = physiologicalCondition?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var age: Population.Age? = null
    open var gender: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var race: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null
    open var physiologicalCondition: dev.ohs.fhir.model.r4b.CodeableConcept.Builder? = null

    /**
     * Unset nullable builders become null through ?.build(), and empty lists stay empty, so
     * Builder().build() gives a Population with every field empty.
     */
    open fun build(): Population = Population(
      id = id,
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      age = age,
      gender = gender?.build(),
      race = race?.build(),
      physiologicalCondition = physiologicalCondition?.build(),
    )
  }

  @Serializable(with = PopulationAgeSerializer::class)
  sealed interface Age {
    fun asRange(): Population.Age.Range? = this as? Population.Age.Range
    fun asCodeableConcept(): Population.Age.CodeableConcept? = this as? Population.Age.CodeableConcept

    data class Range(val value: dev.ohs.fhir.model.r4b.Range) : Population.Age
    data class CodeableConcept(val value: dev.ohs.fhir.model.r4b.CodeableConcept) : Population.Age

    companion object {
      /**
       * Wraps the first non-null argument in declared order: given both a Range and a
       * CodeableConcept, the result wraps the Range and the concept is dropped; given neither, it
       * returns null.
       */
      fun from(
        rangeValue: dev.ohs.fhir.model.r4b.Range?,
        codeableConceptValue: dev.ohs.fhir.model.r4b.CodeableConcept?,
      ): Population.Age? = when {
        rangeValue != null -> Population.Age.Range(rangeValue)
        codeableConceptValue != null -> Population.Age.CodeableConcept(codeableConceptValue)
        else -> null
      }
    }
  }
}
