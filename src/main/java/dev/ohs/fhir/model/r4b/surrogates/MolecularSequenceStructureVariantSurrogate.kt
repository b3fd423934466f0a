/*
 * Converts a MolecularSequence.StructureVariant to and from a flat form that kotlinx.serialization
 * can handle. The boolean exact and the integer length are each carried as two fields: the plain
 * value, and a companion Element whose name is the same with an underscore in front. toModel joins
 * each pair back together, and fromModel splits them apart. The nested variantType, outer and
 * inner values pass through unchanged, each with its own serializer.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceStructureVariantInnerSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceStructureVariantOuterSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so a field that is missing from the input decodes as null
 * instead of failing.
 */
@Serializable
public data class MolecularSequenceStructureVariantSurrogate(
  public var `id`: kotlin.String? = null,
  public var `extension`: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var `modifierExtension`: List<@Serializable(with = ExtensionSerializer::class) Extension>?
      = null,
  @Serializable(with = CodeableConceptSerializer::class)
  public var `variantType`: CodeableConcept? = null,
  public var `exact`: kotlin.Boolean? = null,
  public var `_exact`: Element? = null,
  public var `length`: kotlin.Int? = null,
  public var `_length`: Element? = null,
  @Serializable(with = MolecularSequenceStructureVariantOuterSerializer::class)
  public var `outer`: MolecularSequence.StructureVariant.Outer? = null,
  @Serializable(with = MolecularSequenceStructureVariantInnerSerializer::class)
  public var `inner`: MolecularSequence.StructureVariant.Inner? = null,
) {
  /**
   * Null extension lists become empty lists, because the model holds lists that are never null.
   * exact and length are rebuilt from each value together with its underscore Element through the
   * of factories.
   */
  public fun toModel(): MolecularSequence.StructureVariant =
      MolecularSequence.StructureVariant(
    `id` = this@MolecularSequenceStructureVariantSurrogate.`id`,
    `extension` = this@MolecularSequenceStructureVariantSurrogate.`extension` ?: emptyList(),
    `modifierExtension` = this@MolecularSequenceStructureVariantSurrogate.`modifierExtension` ?:
        emptyList(),
    `variantType` = this@MolecularSequenceStructureVariantSurrogate.`variantType`,
    `exact` =
        dev.ohs.fhir.model.r4b.Boolean.of(this@MolecularSequenceStructureVariantSurrogate.`exact`,
        this@MolecularSequenceStructureVariantSurrogate.`_exact`),
    `length` =
        dev.ohs.fhir.model.r4b.Integer.of(this@MolecularSequenceStructureVariantSurrogate.`length`,
        this@MolecularSequenceStructureVariantSurrogate.`_length`),
    `outer` = this@MolecularSequenceStructureVariantSurrogate.`outer`,
    `inner` = this@MolecularSequenceStructureVariantSurrogate.`inner`,
  )

  public companion object {
    // Mirrors toModel: empty extension lists are stored as null, and a null exact or length leaves
    // both its value and its underscore field null. A round trip therefore turns an empty list
    // into null and back into an empty list.
    public fun fromModel(model: MolecularSequence.StructureVariant):
        MolecularSequenceStructureVariantSurrogate {
      return MolecularSequenceStructureVariantSurrogate(
        `id` = model.`id`,
        `extension` = if (model.`extension`.isEmpty()) null else model.`extension`,
        `modifierExtension` = if (model.`modifierExtension`.isEmpty()) null else
            model.`modifierExtension`,
        `variantType` = model.`variantType`,
        `exact` = model.`exact`?.value,
        `_exact` = model.`exact`?.toElement(),
        `length` = model.`length`?.value,
        `_length` = model.`length`?.toElement(),
        `outer` = model.`outer`,
        `inner` = model.`inner`,
      )
    }
  }
}
