/*
 * Converts Substance.Ingredient.Substance by handing all work to the generated
 * SubstanceIngredientSubstanceSurrogate serializer. Decoding reads a surrogate and calls toModel,
 * and encoding builds one with fromModel. It has no JSON-only check and no property reshaping.
 */
package dev.ohs.fhir.model.r4.serializers

import dev.ohs.fhir.model.r4.Substance
import dev.ohs.fhir.model.r4.surrogates.SubstanceIngredientSubstanceSurrogate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

internal object SubstanceIngredientSubstanceSerializer: KSerializer<Substance.Ingredient.Substance> {
    internal val surrogateSerializer by lazy { SubstanceIngredientSubstanceSurrogate.serializer() }

    override val descriptor: SerialDescriptor by lazy {
        // Wraps the surrogate's descriptor under the serial name "Substance", so its fields match
        // the surrogate's.
        SerialDescriptor("Substance", surrogateSerializer.descriptor)
    }

    override fun deserialize(decoder: Decoder): Substance.Ingredient.Substance {
        return surrogateSerializer.deserialize(decoder).toModel()
    }

    override fun serialize(encoder: Encoder, value: Substance.Ingredient.Substance) {
        surrogateSerializer.serialize(encoder, SubstanceIngredientSubstanceSurrogate.fromModel(value))
    }
}
