/*
 * Flattens the Composition.RelatesTo.Target choice into two nullable kotlinx.serialization fields,
 * one per variant, and converts between them through toModel and fromModel.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Composition
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
public data class CompositionRelatesToTargetSurrogate(
  @Serializable(with = IdentifierSerializer::class)
  public var targetIdentifier: Identifier? = null,
  @Serializable(with = ReferenceSerializer::class)
  public var targetReference: Reference? = null,
) {
  /**
   * The !! turns a null result from Target.from into a NullPointerException, so decoding fails
   * when from yields no target.
   */
  public fun toModel(): Composition.RelatesTo.Target =
        Composition.RelatesTo.Target.from(targetIdentifier, targetReference)!!

  public companion object {
    /**
     * Each as accessor unwraps its variant's value, leaving the other field null.
     */
    public fun fromModel(model: Composition.RelatesTo.Target): CompositionRelatesToTargetSurrogate
        = CompositionRelatesToTargetSurrogate(model.asIdentifier()?.value, model.asReference()?.value)
  }
}
