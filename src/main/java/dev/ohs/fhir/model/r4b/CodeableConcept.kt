package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

/**
 * A concept that may be defined by a formal reference to a terminology or ontology or may be
 * provided by text.
 */
@Serializable(with = CodeableConceptSerializer::class)
data class CodeableConcept(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  /** A reference to a code defined by a terminology system. */
  val coding: List<Coding> = listOf(),
  /**
   * A human language representation of the concept as seen/selected/uttered by the user who entered
   * the data and/or which represents the intended meaning of the user.
   */
  val text: String? = null,
) : Element() {

  /**
   * Extensions and codings become new mutable lists of builders, and text stays null when it is
   * absent, so editing the lists does not touch this instance's lists.
   */
  fun toBuilder(): Builder {
    val source = this
    val output = Builder()
    output.id = source.id
    output.extension = source.extension.map { it.toBuilder() }.toMutableList()
    output.coding = source.coding.map { it.toBuilder() }.toMutableList()
    output.text = source.text?.toBuilder()
    return output
  }

  /**
   * A fresh builder has empty lists and a null text, so build() on it yields a CodeableConcept
   * with every field at its default.
   */
  open class Builder {
    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

    /** A reference to a code defined by a terminology system. */
    var coding: MutableList<Coding.Builder> = mutableListOf()

    /**
     * A human language representation of the concept as seen/selected/uttered by the user who
     * entered the data and/or which represents the intended meaning of the user.
     */
    var text: String.Builder? = null

    /**
     * Each nested builder is built in turn. An empty coding list gives an empty list, and a null
     * text gives a null text.
     */
    fun build(): CodeableConcept = CodeableConcept(
        id = this.id,
        extension = this.extension.map { it.build() },
        coding = this.coding.map { it.build() },
        text = this.text?.build(),
      )
  }
}
