package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.MedicinalProductUndesirableEffectSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * MedicinalProductUndesirableEffect
 *
 * Describe the undesirable effects of the medicinal product.
 *
 * @param id The logical id of the resource, as used in the URL for the resource. Once assigned,
 *   this value never changes.
 * @param meta The metadata about the resource. This is content that is maintained by the
 *   infrastructure. Changes to the content might not always be associated with version changes to
 *   the resource.
 * @param implicitRules A reference to a set of rules that were followed when the resource was
 *   constructed, and which must be understood when processing the content. Often, this is a
 *   reference to an implementation guide that defines the special rules along with other profiles
 *   etc.
 * @param language The base language in which the resource is written.
 * @param text A human-readable narrative that contains a summary of the resource and can be used to
 *   represent the content of the resource to a human. The narrative need not encode all the
 *   structured data, but is required to contain sufficient detail to make it "clinically safe" for
 *   a human to just read the narrative. Resource definitions may define what content should be
 *   represented in the narrative to ensure clinical safety.
 * @param contained These resources do not have an independent existence apart from the resource
 *   that contains them - they cannot be identified independently, and nor can they have their own
 *   independent transaction scope.
 * @param extension May be used to represent additional information that is not part of the basic
 *   definition of the resource. To make the use of extensions safe and manageable, there is a
 *   strict set of governance applied to the definition and use of extensions. Though any
 *   implementer can define an extension, there is a set of requirements that must be met as part of
 *   the definition of the extension.
 * @param modifierExtension May be used to represent additional information that is not part of the
 *   basic definition of the element and that modifies the understanding of the element in which it
 *   is contained and/or the understanding of the containing element's descendants. Usually
 *   modifier elements provide negation or qualification. To make the use of extensions safe and
 *   manageable, there is a strict set of governance applied to the definition and use of
 *   extensions. Though any implementer is allowed to define an extension, there is a set of
 *   requirements that must be met as part of the definition of the extension. Applications
 *   processing a resource are required to check for modifier extensions.
 *   Modifier extensions SHALL NOT change the meaning of any elements on Resource or DomainResource
 *   (including cannot change the meaning of modifierExtension itself).
 * @param subject The medication for which this is an undesirable effect.
 * @param symptomConditionEffect The symptom, condition or undesirable effect.
 * @param classification Classification of the effect.
 * @param frequencyOfOccurrence The frequency of occurrence of the effect.
 * @param population The population group to which this applies.
 */
@SerialName("MedicinalProductUndesirableEffect")
@Serializable(with = MedicinalProductUndesirableEffectSerializer::class)
data class MedicinalProductUndesirableEffect(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val subject: List<Reference> = emptyList(),
  val symptomConditionEffect: CodeableConcept? = null,
  val classification: CodeableConcept? = null,
  val frequencyOfOccurrence: CodeableConcept? = null,
  val population: List<Population> = emptyList(),
) : DomainResource() {

  /**
   * Every list becomes a fresh mutable list and every non-null nested value is turned into its
   * builder, so adding or removing list entries on the returned builder never changes this
   * instance's lists. Null fields stay null, and empty lists stay empty.
   */
  override fun toBuilder(): Builder {
    val builder = Builder()
    builder.id = this.id
    builder.meta = this.meta?.toBuilder()
    builder.implicitRules = this.implicitRules?.toBuilder()
    builder.language = this.language?.toBuilder()
    builder.text = this.text?.toBuilder()
    builder.contained = this.contained.map { it.toBuilder() }.toMutableList()
    builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
    builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
    builder.subject = this.subject.map { it.toBuilder() }.toMutableList()
    builder.symptomConditionEffect = this.symptomConditionEffect?.toBuilder()
    builder.classification = this.classification?.toBuilder()
    builder.frequencyOfOccurrence = this.frequencyOfOccurrence?.toBuilder()
    builder.population = this.population.map { it.toBuilder() }.toMutableList()
    return builder
  }

  /**
   * The defaults of these vars match the constructor defaults: null for single values and empty
   * for lists. So Builder().build() is equal to MedicinalProductUndesirableEffect().
   */
  class Builder : DomainResource.Builder() {
    /**
     * The id is a plain String with no builder, so it is copied over as it is instead of being
     * converted.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Entries are Resource builders of any kind. Each one is rebuilt through its own build() when
     * this builder is built.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    /**
     * The subject can hold several references, for example two, and each is rebuilt in order. An
     * empty list yields an empty subject.
     */
    var subject: MutableList<Reference.Builder> = mutableListOf()
    var symptomConditionEffect: CodeableConcept.Builder? = null
    var classification: CodeableConcept.Builder? = null
    var frequencyOfOccurrence: CodeableConcept.Builder? = null
    var population: MutableList<Population.Builder> = mutableListOf()

    /**
     * The builder can be built more than once. Each call maps every list into a new list and calls
     * build() on every non-null nested builder. Null builders become null fields.
     */
    override fun build(): MedicinalProductUndesirableEffect =
      MedicinalProductUndesirableEffect(
        id = this.id,
        meta = this.meta?.build(),
        implicitRules = this.implicitRules?.build(),
        language = this.language?.build(),
        text = this.text?.build(),
        contained = this.contained.map { it.build() },
        extension = this.extension.map { it.build() },
        modifierExtension = this.modifierExtension.map { it.build() },
        subject = this.subject.map { it.build() },
        symptomConditionEffect = this.symptomConditionEffect?.build(),
        classification = this.classification?.build(),
        frequencyOfOccurrence = this.frequencyOfOccurrence?.build(),
        population = this.population.map { it.build() },
      )
  }

  companion object {
  }
}
